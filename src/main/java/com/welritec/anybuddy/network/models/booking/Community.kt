/*
 * A community record that Android can pass through a Parcel; writeToParcel and the Parcel
 * constructor must handle the six fields in the same order.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

class Community: Parcelable {
    var id: String? = ""
    var name: String? = ""
    var networkName: String? = ""
    var networkLink: String? = ""
    /**
     * description starts as null, while the other strings start empty.
     */
    var description: String? = null
    var nbMembers: Int = 0

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is id, name, description, nbMembers, networkName, networkLink, which is not
     * the declaration order; the Parcel constructor reads the same sequence, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(nbMembers)
        parcel.writeString(networkName)
        parcel.writeString(networkLink)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        nbMembers = parcel.readInt()
        networkName = parcel.readString()
        networkLink = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Community> {
        override fun createFromParcel(parcel: Parcel): Community {
            return Community(parcel)
        }

        override fun newArray(size: Int): Array<Community?> {
            return arrayOfNulls(size)
        }
    }
}
