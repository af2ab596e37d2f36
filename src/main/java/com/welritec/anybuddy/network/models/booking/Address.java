package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Postal address of a center or a site. Any part may be null.
 */
public class Address implements Parcelable {

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
    private String street;
    private String zipCode;
    private String city;

    public Address() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Address(Parcel in) {
        street = in.readString();
        zipCode = in.readString();
        city = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Joins the parts that are present, for example "12 rue de Paris, 75001 Paris". Gives "" when
     * all parts are missing.
     */
    public String fullAddress() {
        StringBuilder builder = new StringBuilder();
        if (street != null && !street.isEmpty()) {
            builder.append(street);
        }
        String town = ((zipCode == null ? "" : zipCode) + " " + (city == null ? "" : city)).trim();
        if (!town.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(town);
        }
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(street);
        dest.writeString(zipCode);
        dest.writeString(city);
    }
}
