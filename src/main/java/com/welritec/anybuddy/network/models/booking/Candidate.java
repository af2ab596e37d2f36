/*
 * Describes a search target by name, type string, GeoPoint location, club count, distance, city
 * and image, and can be passed between Android components through Parcel. nearMe builds one for a
 * given point with type "city" and a localized title. writeToParcel and the private Parcel
 * constructor share one field order, so a field added to one must be added to the other at the
 * same position.
 */
package com.welritec.anybuddy.network.models.booking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.welritec.anybuddy.R;

public class Candidate implements Parcelable {

    public static final Creator<Candidate> CREATOR = new Creator<Candidate>() {
        @Override
        public Candidate createFromParcel(Parcel in) {
            return new Candidate(in);
        }

        @Override
        public Candidate[] newArray(int size) {
            return new Candidate[size];
        }
    };
    private String name;
    private String type;
    private GeoPoint location;
    private int nbClubs;
    private float distance;
    private String city;
    private String image;

    public Candidate() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; location is unparceled with GeoPoint's
     * class loader so that its concrete class can be resolved.
     */
    private Candidate(Parcel in) {
        name = in.readString();
        type = in.readString();
        location = in.readParcelable(GeoPoint.class.getClassLoader());
        nbClubs = in.readInt();
        distance = in.readFloat();
        city = in.readString();
        image = in.readString();
    }

    public static Creator<Candidate> getCREATOR() {
        return CREATOR;
    }

    /**
     * The name comes from the booking_list_title string resource and the type is fixed to "city".
     * nbClubs and distance stay 0, and city and image stay null, because only three fields are
     * set.
     */
    public static Candidate nearMe(Context context, GeoPoint geoPoint) {
        Candidate candidate = new Candidate();
        candidate.type = "city";
        candidate.name = context.getString(R.string.booking_list_title);
        candidate.location = geoPoint;
        return candidate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCity() {
        return city;
    }

    public float getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getNbClubs() {
        return nbClubs;
    }

    public String getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNbClubs(int nbClubs) {
        this.nbClubs = nbClubs;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        // writeParcelable records the object's class name before its contents, or a null marker
        // when location is null; readParcelable in the constructor turns that marker back into
        // null.
        dest.writeParcelable(location, flags);
        dest.writeInt(nbClubs);
        dest.writeFloat(distance);
        dest.writeString(city);
        dest.writeString(image);
    }
}
