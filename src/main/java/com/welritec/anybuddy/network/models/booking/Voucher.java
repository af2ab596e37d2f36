/*
 * Holds a voucher's name and discount and passes them through a Parcel. The name is written as a
 * string and the discount as an int, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order.
 */
package com.welritec.anybuddy.network.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voucher applied to a reservation. discountAmount is in hundredths of the currency unit.
 */
public class Voucher implements Parcelable {

    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
    private String name;
    private int discountAmount;

    public Voucher() {
    }

    protected Voucher(Parcel in) {
        name = in.readString();
        // The field is a primitive int, so it is 0 rather than null when no discount was set
        // before parcelling.
        discountAmount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For example, a value of 500 stands for 5.00 in the currency unit.
     */
    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(discountAmount);
    }
}
