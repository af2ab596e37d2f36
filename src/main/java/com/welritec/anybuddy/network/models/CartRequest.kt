/*
 * Carries the type, start time, duration in whole units and service id of a cart request, and
 * makes it Parcelable by hand.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

data class CartRequest(
    val type: String,
    val startTime: String,
    val duration: Int,
    val serviceId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartRequest> {
        override fun createFromParcel(parcel: Parcel): CartRequest {
            // The arguments follow writeToParcel's order: two strings, an Int, then a string.
            // Reordering either side silently mixes up type, startTime and serviceId.
            return CartRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CartRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(startTime)
        out.writeInt(duration)
        out.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
