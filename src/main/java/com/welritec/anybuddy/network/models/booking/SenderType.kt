/*
 * Identifies a message sender with three strings, parcelled in declaration order and read back the
 * same way.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

data class SenderType(var senderId: String = "", var displayName: String = "", var avatarUrl: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderId)
        dest.writeString(displayName)
        dest.writeString(avatarUrl)
    }


    companion object CREATOR : Parcelable.Creator<SenderType> {
        override fun createFromParcel(parcel: Parcel): SenderType {
            // Message.createFromParcel calls this directly, so changing the number or order of
            // fields here also shifts every Message field read after the sender.
            return SenderType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SenderType?> {
            return arrayOfNulls(size)
        }
    }

}
