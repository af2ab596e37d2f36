/*
 * Holds a text and an image string for sharing and parcels them in text-then-image order, which
 * the Parcel constructor reads back in the same order.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

class Share() : Parcelable {
    var text: String? = ""
    var image: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(image)
    }

    /**
     * Either string may be null, and writeString and readString carry null through unchanged.
     */
    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        image = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            return Share(parcel)
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }

}
