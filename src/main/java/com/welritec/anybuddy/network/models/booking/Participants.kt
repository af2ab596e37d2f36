/*
 * Carries one participant's details between Android components by flattening its fields into a
 * Parcel and rebuilding them through CREATOR. writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order, because a Parcel stores no field names.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

class Participants() : Parcelable {
    var id: String? = ""
    var pictureUrl: String? = ""
    var firstName: String? = ""
    var lastName: String? = ""
    var status: String? = ""
    var team: String? = ""
    var isAdmin: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pictureUrl)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(status)
        // isAdmin sits between status and team as one byte (1 or 0), and the constructor reads it
        // back at that same position.
        parcel.writeByte(if (isAdmin) 1 else 0)
        parcel.writeString(team)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        pictureUrl = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        status = parcel.readString()
        isAdmin = parcel.readByte() != 0.toByte()
        team = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Participants> {
        override fun createFromParcel(parcel: Parcel): Participants {
            return Participants(parcel)
        }

        override fun newArray(size: Int): Array<Participants?> {
            return arrayOfNulls(size)
        }
    }

}
