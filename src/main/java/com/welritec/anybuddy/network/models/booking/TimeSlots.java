/*
 * Holds one bookable start time with the per-service availabilities offered at it, and carries
 * both between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same two fields in the same order. The two date formats are not parcelled.
 * getFormattedPrice is a static helper that shortens a formatted euro price.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.welritec.anybuddy.tools.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeSlots implements Parcelable, Cloneable {

    public List<ServicesAvailabilities> services = new ArrayList<>();
    public String startDateTime;
    /**
     * Both formats use the device's default locale. Because they are field initializers, an
     * instance rebuilt from a Parcel gets these defaults even if the sender had replaced them with
     * the setters.
     */
    SimpleDateFormat formatHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
    SimpleDateFormat sdfSlot = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());

    public static final Parcelable.Creator<TimeSlots> CREATOR = new Parcelable.Creator<TimeSlots>() {
        @Override
        public TimeSlots createFromParcel(Parcel pc) {
            return new TimeSlots(pc);
        }

        @Override
        public TimeSlots[] newArray(int size) {
            return new TimeSlots[size];
        }
    };

    public TimeSlots() {
    }

    /**
     * Reads startDateTime before the services list because writeToParcel writes them in that
     * order; reordering only one side would corrupt the rebuilt object.
     */
    public TimeSlots(Parcel in) {
        startDateTime = in.readString();
        services = in.createTypedArrayList(ServicesAvailabilities.CREATOR);
    }

    public static Parcelable.Creator<TimeSlots> getCREATOR() {
        return CREATOR;
    }

    public static String getFormattedPrice(Integer price){
        String formatted = Utils.formatPrice(price, "EUR");

        // Example: a formatted value of "12,50 €" splits to "12", and the last character "€" is
        // appended to give "12€". A value with no comma is returned unchanged.
        if (formatted.contains(",")){
            // drop the decimals and keep the trailing currency symbol
            return formatted.split(",")[0] + formatted.substring(formatted.length() - 1);
        } else {
            return formatted;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDateTime);
        parcel.writeTypedList(services);
    }

    public SimpleDateFormat getFormatHour() {
        return formatHour;
    }

    public SimpleDateFormat getSdfSlot() {
        return sdfSlot;
    }

    public List<ServicesAvailabilities> getServices() {
        return services;
    }

    public String getStartDate() {
        // When startDateTime is null, the else branch parses an empty string. SimpleDateFormat
        // rejects it with a ParseException, so the method returns "" and leaves the field null.
        if (startDateTime != null) {
            return startDateTime;
        } else {
            try {
                return startDateTime = formatHour.format(sdfSlot.parse(startDateTime == null ? "" : startDateTime));
            } catch (ParseException e) {
                return "";
            }
        }
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setFormatHour(SimpleDateFormat formatHour) {
        this.formatHour = formatHour;
    }

    public void setSdfSlot(SimpleDateFormat sdfSlot) {
        this.sdfSlot = sdfSlot;
    }

    public void setServices(List<ServicesAvailabilities> services) {
        this.services = services;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }
}
