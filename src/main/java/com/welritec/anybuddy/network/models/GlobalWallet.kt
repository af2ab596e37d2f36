/*
 * Amount and currency pair that can be sent through a parcel; a fresh instance holds amount 0 and
 * currency "EUR". The amount is written with writeValue and the currency as a string, and the
 * parcel constructor reads them back in that order.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

class GlobalWallet() : Parcelable {
    var amount: Int? = 0
    var currency: String? = "EUR"

    constructor(parcel: Parcel) : this() {
        amount = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null string in the parcel replaces the "EUR" default with null.
        currency = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalWallet> {
        override fun createFromParcel(parcel: Parcel): GlobalWallet {
            return GlobalWallet(parcel)
        }

        override fun newArray(size: Int): Array<GlobalWallet?> {
            return arrayOfNulls(size)
        }
    }
}
