/*
 * Holds two URLs of a center's header picture, filled by Gson from JSON keys that cannot be Java
 * names. The object also travels as a Parcel. writeToParcel writes the 560x280 URL before the
 * 840x420 one, and the Parcel constructor reads them back in that order.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * URLs of a center's header picture, keyed by size in the JSON ("560x280", "840x420").
 */
public class HeaderPhoto implements Parcelable {

    public static final Creator<HeaderPhoto> CREATOR = new Creator<HeaderPhoto>() {
        @Override
        public HeaderPhoto createFromParcel(Parcel in) {
            return new HeaderPhoto(in);
        }

        @Override
        public HeaderPhoto[] newArray(int size) {
            return new HeaderPhoto[size];
        }
    };
    /**
     * The annotation, not the field name, decides which JSON key fills this field, so renaming the
     * field keeps the mapping intact.
     */
    @SerializedName("560x280")
    private String the560X280;
    @SerializedName("840x420")
    private String the840X420;

    public HeaderPhoto() {
    }

    protected HeaderPhoto(Parcel in) {
        the560X280 = in.readString();
        the840X420 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getThe560X280() {
        return the560X280;
    }

    public String getThe840X420() {
        return the840X420;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(the560X280);
        dest.writeString(the840X420);
    }
}
