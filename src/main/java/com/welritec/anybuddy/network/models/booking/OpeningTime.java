/*
 * Carries one day's opening and closing times as text and passes them through a Parcel. Both
 * writeToParcel and the Parcel constructor handle open first and close second. Nothing here parses
 * or checks the values, so a null or malformed time is kept exactly as received.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opening and closing times of one day, as HH:mm text.
 */
public class OpeningTime implements Parcelable {

    public static final Creator<OpeningTime> CREATOR = new Creator<OpeningTime>() {
        @Override
        public OpeningTime createFromParcel(Parcel in) {
            return new OpeningTime(in);
        }

        @Override
        public OpeningTime[] newArray(int size) {
            return new OpeningTime[size];
        }
    };
    private String open;
    private String close;

    public OpeningTime() {
    }

    protected OpeningTime(Parcel in) {
        // Swapping these two reads would silently exchange the opening and closing times, since
        // both are strings.
        open = in.readString();
        close = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClose() {
        return close;
    }

    public String getOpen() {
        return open;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(open);
        dest.writeString(close);
    }
}
