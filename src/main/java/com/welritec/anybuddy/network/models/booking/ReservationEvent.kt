/*
 * Holds one reservation event, with its participants and sharing details, and moves it through a
 * Parcel. Nested objects go through their own CREATOR or parcel methods, so Participants and Share
 * must keep their own write and read order consistent for this parcel to decode.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

class ReservationEvent() : Parcelable {
    var id: String? = null
    var title: String? = ""
    var createdAt: String? = ""
    var participants: MutableList<Participants>? = arrayListOf()
    var max: Int? = null
    var min: Int? = null
    var startDate: String? = ""
    var startTime: String? = ""
    var teamWin: String? = ""
    var score: String? = ""
    var share: Share? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(createdAt)
        // A null list is written as a marker that createTypedArrayList turns back into null, not
        // an empty list.
        parcel.writeTypedList(participants)
        // Always written so the read side, which reads both ints unconditionally, stays aligned
        parcel.writeInt(max ?: 0)
        parcel.writeInt(min ?: 0)
        parcel.writeString(startDate)
        parcel.writeString(startTime)
        parcel.writeString(teamWin)
        parcel.writeString(score)
        parcel.writeParcelable(share, flags)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        createdAt = parcel.readString()
        participants = parcel.createTypedArrayList(Participants.CREATOR)
        // A max or min that was null before writing comes back as 0, since no null marker is
        // stored.
        max = parcel.readInt()
        min = parcel.readInt()
        startDate = parcel.readString()
        startTime = parcel.readString()
        teamWin = parcel.readString()
        score = parcel.readString()
        // Share's class loader lets the nested object be found when unparceling, and a null share
        // reads back as null.
        share = parcel.readParcelable(Share::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<ReservationEvent> {
        override fun createFromParcel(parcel: Parcel): ReservationEvent {
            return ReservationEvent(parcel)
        }

        override fun newArray(size: Int): Array<ReservationEvent?> {
            return arrayOfNulls(size)
        }
    }

}
