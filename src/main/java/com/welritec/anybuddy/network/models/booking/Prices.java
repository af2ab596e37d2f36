package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price rule of a slot, such as adult or child. price is in hundredths of the currency unit, and
 * nbPlaces is how many places one unit takes (null means one).
 */
public class Prices implements Parcelable {

    public static final Creator<Prices> CREATOR = new Creator<Prices>() {
        @Override
        public Prices createFromParcel(Parcel in) {
            return new Prices(in);
        }

        @Override
        public Prices[] newArray(int size) {
            return new Prices[size];
        }
    };
    private String id;
    private String name;
    private int price;
    private Integer nbPlaces;

    public Prices() {
    }

    /**
     * Reads in the order writeToParcel writes. nbPlaces is read with readValue so that null
     * survives.
     */
    protected Prices(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readInt();
        nbPlaces = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNbPlaces() {
        return nbPlaces;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeValue(nbPlaces);
    }
}
