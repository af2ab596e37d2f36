/*
 * Holds a place's descriptive, contact, location, rating, opening-hour and time-slot data, and
 * moves it between Android components through Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, which is not declaration order, so the two methods
 * must always be edited together. Nullable Booleans and the nullable distance carry a leading
 * marker byte so that null survives the round trip. openingHours goes through the
 * writeParcelableMap and readParcelableMap pair, which share a count-then-entries layout. sites,
 * services, resources, staffs, serviceTypes, resourceTypes and profilePhoto are not in the parcel,
 * so an unparceled instance holds the empty containers set by their initializers.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.welritec.anybuddy.network.models.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterV2 implements Parcelable {

    public static final Creator<CenterV2> CREATOR = new Creator<CenterV2>() {
        @Override
        public CenterV2 createFromParcel(Parcel in) {
            return new CenterV2(in);
        }

        @Override
        public CenterV2[] newArray(int size) {
            return new CenterV2[size];
        }
    };
    private String id;
    private String name;
    private String formattedAddress;
    private String neighborhoodName;
    private String website;
    private String phoneNumber;
    private String email;
    private String link;
    /**
     * Three-state flag: null, true or false; in the parcel it takes one byte, with 0 for null, 1
     * for true and 2 for false.
     */
    private Boolean instantBook;
    private Address address;
    private GeoPoint location;
    private String timezone;
    private String currenciesAccepted;
    private HeaderPhoto headerPhoto;
    /**
     * Starts as an empty list on a default-built instance; the Parcel constructor replaces it with
     * what createTypedArrayList returns, which is null when a null list was written.
     */
    private List<Photo> photos = new ArrayList();
    /**
     * Nullable; it is parceled behind a 0/1 marker byte instead of as a bare double, so null is
     * preserved.
     */
    private Double distance;
    /**
     * Parceled through writeParcelableMap and readParcelableMap as a count followed by key and
     * OpeningTime pairs.
     */
    private Map<String, OpeningTime> openingHours = new HashMap();
    private Boolean matchRequestTime;
    private List<TimeSlots> timeSlots = new ArrayList();
    private String state;
    private String canBookAt;
    /**
     * Both primitives default to 0 on a default-built instance and are parceled as plain int and
     * double with no marker.
     */
    private int ratingCount;
    private double rating;
    private List<String> rules = new ArrayList();
    /**
     * From sites through resourceTypes, these lists are not written by writeToParcel; after
     * unparceling they are the fresh empty lists from these initializers, not the sender's
     * contents.
     */
    private List<Sites> sites = new ArrayList();
    private List<Activity> activities = new ArrayList();
    private List<ServicesCenter> services = new ArrayList();
    private List<Resources> resources = new ArrayList();
    private List<Object> staffs = new ArrayList();
    private List<ServiceTypesCenter> serviceTypes = new ArrayList();
    private List<Object> resourceTypes = new ArrayList();
    /**
     * Unlike the lists around it, this has no initializer, so a default-built instance returns
     * null from getAmenities. writeTypedList writes -1 for null, and createTypedArrayList turns
     * that back into null.
     */
    private List<Amenity> amenities;
    private String shortDescription;
    private String longDescription;
    private String title;
    private String metaTitle;
    private String metaDescription;
    private String currency;
    private String bookingRules;
    private String bookingType;
    private String importantMessage;
    private String currencyCode;
    private String averageResponseTimeString;
    private int percentageConfirmation;
    private Boolean isCertified;
    private Boolean hasAccessCode;
    private Boolean hasInstruction;
    private String cancelationCondition;
    /**
     * Not part of the parcel layout, so an unparceled instance holds an empty map here.
     */
    private Map<String, String> profilePhoto = new HashMap();

    /**
     * Field initializers run before this body, which is why the unparceled collections end up as
     * empty lists rather than null. Every read below must match writeToParcel in position and
     * type; moving one field on either side shifts every later read onto the wrong bytes.
     */
    public CenterV2(Parcel in) {
        id = in.readString();
        name = in.readString();
        formattedAddress = in.readString();
        neighborhoodName = in.readString();
        website = in.readString();
        phoneNumber = in.readString();
        email = in.readString();
        link = in.readString();
        byte tmpInstantBook = in.readByte();
        // Decodes the three-state byte: 0 gives null, and any other value gives the result of
        // comparing it with 1. For example, false was written as 2, and 2 == 1 is false, so false
        // is restored.
        instantBook = tmpInstantBook == 0 ? null : tmpInstantBook == 1;
        address = in.readParcelable(Address.class.getClassLoader());
        location = in.readParcelable(GeoPoint.class.getClassLoader());
        timezone = in.readString();
        currenciesAccepted = in.readString();
        headerPhoto = in.readParcelable(HeaderPhoto.class.getClassLoader());
        // Can yield null if the sender's photos list was null, replacing the empty default.
        photos = in.createTypedArrayList(Photo.CREATOR);
        // A marker of 0 means distance was null and no double follows; any other marker means a
        // double comes next.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        // Consumes the int count and the key and value pairs written by writeParcelableMap at this
        // same position.
        openingHours = readParcelableMap(in);
        byte tmpMatchRequestTime = in.readByte();
        matchRequestTime = tmpMatchRequestTime == 0 ? null : tmpMatchRequestTime == 1;
        timeSlots = in.createTypedArrayList(TimeSlots.CREATOR);
        state = in.readString();
        canBookAt = in.readString();
        ratingCount = in.readInt();
        rating = in.readDouble();
        rules = in.createStringArrayList();
        // amenities is read here, after rules, because writeToParcel writes it here; its
        // declaration position does not matter.
        amenities = in.createTypedArrayList(Amenity.CREATOR);
        shortDescription = in.readString();
        longDescription = in.readString();
        title = in.readString();
        metaTitle = in.readString();
        metaDescription = in.readString();
        // activities comes after metaDescription in the parcel and is rebuilt with
        // Activity.CREATOR.
        activities = in.createTypedArrayList(Activity.CREATOR);
        currency = in.readString();
        bookingRules = in.readString();
        bookingType = in.readString();
        importantMessage = in.readString();
        currencyCode = in.readString();
        averageResponseTimeString = in.readString();
        percentageConfirmation = in.readInt();
        byte tmpIsCertified = in.readByte();
        // The last three Booleans use the same 0 for null, 1 for true and 2 for false decoding as
        // instantBook.
        isCertified = tmpIsCertified == 0 ? null : tmpIsCertified == 1;
        byte tmpHasAccessCode = in.readByte();
        hasAccessCode = tmpHasAccessCode == 0 ? null : tmpHasAccessCode == 1;
        byte tmpHasInstruction = in.readByte();
        hasInstruction = tmpHasInstruction == 0 ? null : tmpHasInstruction == 1;
        cancelationCondition = in.readString();
    }

    /**
     * Used when filling fields through setters. Collections with initializers start empty, while
     * amenities and every other object field start null.
     */
    public CenterV2() {
    }

    public static Creator<CenterV2> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public Address getAddress() {
        return address;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public String getAverageResponseTimeString() {
        return averageResponseTimeString;
    }

    public String getBookingRules() {
        return bookingRules;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCanBookAt() {
        return canBookAt;
    }

    public String getCancelationCondition() {
        return cancelationCondition;
    }

    /**
     * Returns the nullable isCertified as is; unboxing it straight to boolean throws
     * NullPointerException when it is null.
     */
    public Boolean getCertified() {
        return isCertified;
    }

    public String getCurrenciesAccepted() {
        return currenciesAccepted;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Null when no distance was set or a null marker was unparceled, so callers must check before
     * unboxing.
     */
    public Double getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public Boolean getHasAccessCode() {
        return hasAccessCode;
    }

    public Boolean getHasInstruction() {
        return hasInstruction;
    }

    public HeaderPhoto getHeaderPhoto() {
        return headerPhoto;
    }

    public String getId() {
        return id;
    }

    public String getImportantMessage() {
        return importantMessage;
    }

    public Boolean getInstantBook() {
        return instantBook;
    }

    public String getLink() {
        return link;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Boolean getMatchRequestTime() {
        return matchRequestTime;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getName() {
        return name;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }

    /**
     * Returns the field itself, so changes the caller makes through it alter this instance and
     * what writeParcelableMap later writes.
     */
    public Map<String, OpeningTime> getOpeningHours() {
        return openingHours;
    }

    public int getPercentageConfirmation() {
        return percentageConfirmation;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public Map<String, String> getProfilePhoto() {
        return profilePhoto;
    }

    public double getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public List<Object> getResourceTypes() {
        return resourceTypes;
    }

    public List<Resources> getResources() {
        return resources;
    }

    public List<String> getRules() {
        return rules;
    }

    public List<ServiceTypesCenter> getServiceTypes() {
        return serviceTypes;
    }

    public List<ServicesCenter> getServices() {
        return services;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public List<Sites> getSites() {
        return sites;
    }

    public List<Object> getStaffs() {
        return staffs;
    }

    public String getState() {
        return state;
    }

    public List<TimeSlots> getTimeSlots() {
        return timeSlots;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Reads the count written by writeParcelableMap, then that many string keys, each followed by
     * an OpeningTime. For example, a count of 2 consumes two strings and two parcelables, and a
     * count of 0 yields an empty map. If a key repeats, put keeps the value read last.
     */
    public Map<String, OpeningTime> readParcelableMap(Parcel in) {
        int size = in.readInt();
        // The count is passed as the initial capacity so the map need not resize while the entries
        // go in.
        Map<String, OpeningTime> result = new HashMap(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            OpeningTime value = in.readParcelable(OpeningTime.class.getClassLoader());
            result.put(key, value);
        }
        return result;
    }

    public void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public void setAverageResponseTimeString(String averageResponseTimeString) {
        this.averageResponseTimeString = averageResponseTimeString;
    }

    public void setBookingRules(String bookingRules) {
        this.bookingRules = bookingRules;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCanBookAt(String canBookAt) {
        this.canBookAt = canBookAt;
    }

    public void setCancelationCondition(String cancelationCondition) {
        this.cancelationCondition = cancelationCondition;
    }

    public void setCertified(Boolean certified) {
        isCertified = certified;
    }

    public void setCurrenciesAccepted(String currenciesAccepted) {
        this.currenciesAccepted = currenciesAccepted;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setHasAccessCode(Boolean hasAccessCode) {
        this.hasAccessCode = hasAccessCode;
    }

    public void setHasInstruction(Boolean hasInstruction) {
        this.hasInstruction = hasInstruction;
    }

    public void setHeaderPhoto(HeaderPhoto headerPhoto) {
        this.headerPhoto = headerPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportantMessage(String importantMessage) {
        this.importantMessage = importantMessage;
    }

    public void setInstantBook(Boolean instantBook) {
        this.instantBook = instantBook;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setMatchRequestTime(Boolean matchRequestTime) {
        this.matchRequestTime = matchRequestTime;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhoodName(String neighborhoodName) {
        this.neighborhoodName = neighborhoodName;
    }

    public void setOpeningHours(Map<String, OpeningTime> openingHours) {
        this.openingHours = openingHours;
    }

    public void setPercentageConfirmation(int percentageConfirmation) {
        this.percentageConfirmation = percentageConfirmation;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setProfilePhoto(Map<String, String> profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setResourceTypes(List<Object> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public void setResources(List<Resources> resources) {
        this.resources = resources;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public void setServiceTypes(List<ServiceTypesCenter> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public void setServices(List<ServicesCenter> services) {
        this.services = services;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSites(List<Sites> sites) {
        this.sites = sites;
    }

    public void setStaffs(List<Object> staffs) {
        this.staffs = staffs;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeSlots(List<TimeSlots> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Writes the size of openingHours, then each key followed by its OpeningTime, which is the
     * layout readParcelableMap reads back. Entries come in HashMap iteration order; this does not
     * matter because the reader rebuilds a map by key.
     */
    public void writeParcelableMap(Parcel parcel, int flags, Map<String, OpeningTime> map) {
        parcel.writeInt(openingHours.size());
        for (Map.Entry<String, OpeningTime> entry : openingHours.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeParcelable(entry.getValue(), flags);
        }
    }

    /**
     * The write order here is the contract the Parcel constructor follows. Fields not written
     * here, such as sites or profilePhoto, are lost in the round trip and come back empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(formattedAddress);
        dest.writeString(neighborhoodName);
        dest.writeString(website);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(link);
        // Encodes the three-state flag: null becomes 0, true becomes 1 and false becomes 2. For
        // example, Boolean.FALSE writes 2, which the constructor decodes back to false because 2
        // is not 1.
        dest.writeByte((byte) (instantBook == null ? 0 : instantBook ? 1 : 2));
        dest.writeParcelable(address, flags);
        dest.writeParcelable(location, flags);
        dest.writeString(timezone);
        dest.writeString(currenciesAccepted);
        dest.writeParcelable(headerPhoto, flags);
        // writeTypedList writes the list size and each element's contents without class names,
        // which is why the reader must supply Photo.CREATOR; a null list is written as -1.
        dest.writeTypedList(photos);
        // The marker comes first so the reader knows whether to read a double; unboxing happens
        // only in the non-null branch.
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        // Written between distance and matchRequestTime because the constructor reads the map at
        // exactly this point.
        writeParcelableMap(dest, flags, openingHours);
        dest.writeByte((byte) (matchRequestTime == null ? 0 : matchRequestTime ? 1 : 2));
        dest.writeTypedList(timeSlots);
        dest.writeString(state);
        dest.writeString(canBookAt);
        dest.writeInt(ratingCount);
        dest.writeDouble(rating);
        dest.writeStringList(rules);
        // amenities can be null here on a default-built instance; writeTypedList records that as
        // -1, and the constructor restores null.
        dest.writeTypedList(amenities);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(title);
        dest.writeString(metaTitle);
        dest.writeString(metaDescription);
        dest.writeTypedList(activities);
        dest.writeString(currency);
        dest.writeString(bookingRules);
        dest.writeString(bookingType);
        dest.writeString(importantMessage);
        dest.writeString(currencyCode);
        dest.writeString(averageResponseTimeString);
        dest.writeInt(percentageConfirmation);
        // The same null, true and false encoding, with the values 0, 1 and 2, is used for
        // isCertified, hasAccessCode and hasInstruction, in the order the constructor decodes
        // them.
        dest.writeByte((byte) (isCertified == null ? 0 : isCertified ? 1 : 2));
        dest.writeByte((byte) (hasAccessCode == null ? 0 : hasAccessCode ? 1 : 2));
        dest.writeByte((byte) (hasInstruction == null ? 0 : hasInstruction ? 1 : 2));
        // cancelationCondition is the final field in the parcel layout and is read last by the
        // constructor.
        dest.writeString(cancelationCondition);
    }
}
