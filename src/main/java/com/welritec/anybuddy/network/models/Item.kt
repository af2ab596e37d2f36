package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of a cart. Its id names it in the cart's items path, and serviceFeeText explains the
 * service fee.
 */
data class Item(val id: String?, val serviceFeeText: String?): Parcelable {
    class Creator: Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Reads in the order writeToParcel writes.
            return Item(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Item>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(serviceFeeText)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
