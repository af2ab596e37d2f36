/*
 * Keeps three notification switches and writes them to a Parcel as one byte each, 1 for true and 0
 * for false. The Parcel constructor reads them back in the same sms, mail, push order that
 * writeToParcel uses.
 */
package com.welritec.anybuddy.models

import android.os.Parcel
import android.os.Parcelable

class Preferences() : Parcelable {
    var smsEnabled = false
    var mailEnabled = false
    var pushEnabled = false

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, so only an exact 0 gives false.
        smsEnabled = parcel.readByte() != 0.toByte()
        mailEnabled = parcel.readByte() != 0.toByte()
        pushEnabled = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (smsEnabled) 1 else 0)
        parcel.writeByte(if (mailEnabled) 1 else 0)
        parcel.writeByte(if (pushEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Preferences> {
        override fun createFromParcel(parcel: Parcel): Preferences {
            return Preferences(parcel)
        }

        override fun newArray(size: Int): Array<Preferences?> {
            return arrayOfNulls(size)
        }
    }
}
