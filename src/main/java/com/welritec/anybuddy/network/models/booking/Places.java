/*
 * Describes one priced line of a booking, which callers can build with the setters before it
 * travels as a Parcel. writeToParcel writes two strings and then two ints, and the Parcel
 * constructor reads them back in the same order. Swapping either pair would silently mix up the
 * values, because each pair shares a type.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A number of places booked under one price rule. price is the unit price in hundredths of the
 * currency unit, so a line costs price * nbPlace.
 */
public class Places implements Parcelable {

    public static final Creator<Places> CREATOR = new Creator<Places>() {
        @Override
        public Places createFromParcel(Parcel in) {
            return new Places(in);
        }

        @Override
        public Places[] newArray(int size) {
            return new Places[size];
        }
    };
    private String priceRuleId;
    private String name;
    /**
     * For example, nbPlace 3 at a price of 1250 makes a line of 3750, which is 37.50 in the
     * currency unit.
     */
    private int nbPlace;
    private int price;

    public Places() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Places(Parcel in) {
        priceRuleId = in.readString();
        name = in.readString();
        nbPlace = in.readInt();
        price = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getNbPlace() {
        return nbPlace;
    }

    /**
     * Returns the same name field as getName, so setName changes what both return.
     */
    public String getPlaceName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceRuleId() {
        return priceRuleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNbPlace(int nbPlace) {
        this.nbPlace = nbPlace;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceRuleId(String priceRuleId) {
        this.priceRuleId = priceRuleId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priceRuleId);
        dest.writeString(name);
        dest.writeInt(nbPlace);
        dest.writeInt(price);
    }
}
