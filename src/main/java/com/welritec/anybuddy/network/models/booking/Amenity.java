/*
 * Holds a center facility's name and passes it between components as a Parcel. CREATOR calls the
 * protected Parcel constructor, which reads the name that writeToParcel wrote.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A facility a center offers, such as changing rooms or parking, shown by name.
 */
public class Amenity implements Parcelable {

    public static final Creator<Amenity> CREATOR = new Creator<Amenity>() {
        @Override
        public Amenity createFromParcel(Parcel in) {
            return new Amenity(in);
        }

        @Override
        public Amenity[] newArray(int size) {
            return new Amenity[size];
        }
    };
    private String name;

    public Amenity() {
    }

    protected Amenity(Parcel in) {
        // Reads must follow writeToParcel's order. A field added to only one side would shift
        // every later read.
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
