/*
 * Mutable wallet entry for a center that can be sent through a parcel. The parcel constructor
 * reads amount, centerId, currency and centerName in the same order that writeToParcel writes
 * them. The amount uses writeValue and readValue, which store a type tag so that null survives the
 * trip.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

class CenterWallet() : Parcelable {
    var amount: Int? = 0
    var centerId: String? = ""
    var currency: String? = ""
    var centerName: String? = ""

    constructor(parcel: Parcel) : this() {
        // If the stored value is not an Int, as? yields null instead of throwing.
        amount = parcel.readValue(Int::class.java.classLoader) as? Int
        centerId = parcel.readString()
        currency = parcel.readString()
        centerName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(centerId)
        parcel.writeString(currency)
        parcel.writeString(centerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CenterWallet> {
        override fun createFromParcel(parcel: Parcel): CenterWallet {
            return CenterWallet(parcel)
        }

        override fun newArray(size: Int): Array<CenterWallet?> {
            return arrayOfNulls(size)
        }
    }
}
