/*
 * Holds a price breakdown, with each amount stored both as a display string and as an Int, and
 * copies it to and from a Parcel field by field.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetails(val priceFMT: String, val price: Int, val commissionFMT: String, val commission: Int, val wallet: String?, val amountToBePaidFMT: String, val amountToBePaid: Int): Parcelable {
    class Creator: Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            // Reads in the same order that writeToParcel writes. Only wallet may be null; any
            // other string that comes back null throws at its !!.
            return PaymentDetails(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentDetails>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        with(dest!!) {
            writeString(priceFMT)
            writeInt(price)
            writeString(commissionFMT)
            writeInt(commission)
            writeString(wallet)
            writeString(amountToBePaidFMT)
            writeInt(amountToBePaid)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentDetails> = Creator()
    }
}
