/*
 * Holds the small and large URLs of one picture and parcels them as two strings, small before
 * large. The Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * URLs of one picture in a small and a large size.
 */
public class Photo implements Parcelable {

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
    private String small;
    private String large;

    public Photo() {
    }

    protected Photo(Parcel in) {
        small = in.readString();
        large = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both getters return the stored URL unchanged, or null when it was never set.
     */
    public String getLarge() {
        return large;
    }

    public String getSmall() {
        return small;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(small);
        dest.writeString(large);
    }
}
