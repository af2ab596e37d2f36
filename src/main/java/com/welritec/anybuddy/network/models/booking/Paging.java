/*
 * Wraps the next-page URL of a paged response so that it can be kept in a Parcel. The Parcel
 * constructor reads back the one string that writeToParcel writes.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * next is the URL of the following page, null on the last page.
 */
public class Paging implements Parcelable {

    public static final Creator<Paging> CREATOR = new Creator<Paging>() {
        @Override
        public Paging createFromParcel(Parcel in) {
            return new Paging(in);
        }

        @Override
        public Paging[] newArray(int size) {
            return new Paging[size];
        }
    };
    private String next;

    public Paging() {
    }

    protected Paging(Parcel in) {
        // readString returns null when null was written, so the last-page marker survives a round
        // trip through a Parcel.
        next = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNext() {
        return next;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(next);
    }
}
