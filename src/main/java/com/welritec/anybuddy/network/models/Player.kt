/*
 * Describes one participant in a match and makes it Parcelable, reading and writing the fields in
 * the same fixed order. Strings rely on the parcel's own null handling, while the two optional
 * Booleans are packed as ints.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

data class Player(val id: String, val firstName: String?, val lastName: String?, val reservationId: String?, val pictureUrl: String?, val hasPaid: Boolean?, val isAdmin: Boolean?): Parcelable {
    class Creator: Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            // Each Boolean? takes one int when null and two otherwise. A 0 means null; otherwise
            // the next int is the value, and any nonzero value reads as true.
            return Player(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<Player>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        with(dest!!) {
            writeString(id)
            writeString(firstName)
            writeString(lastName)
            writeString(reservationId)
            writeString(pictureUrl)
            // For example, hasPaid = false writes 1, 0, true writes 1, 1, and null writes just 0.
            hasPaid.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            isAdmin.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Player> = Creator()
    }
}
