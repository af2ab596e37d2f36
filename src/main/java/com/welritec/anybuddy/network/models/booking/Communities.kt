/*
 * Holds a page of Community records plus its Paging info and moves both through an Android Parcel,
 * writing and reading the list before the paging object.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

class Communities() : Parcelable {
    var data: MutableList<Community>? = mutableListOf()
    var paging: Paging? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        parcel.writeParcelable(paging, flags)
    }

    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order in writeToParcel; a null list written by
        // writeTypedList comes back as null here, not as an empty list.
        data = parcel.createTypedArrayList(Community)
        paging = parcel.readParcelable(Paging::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<Communities> {
        override fun createFromParcel(parcel: Parcel): Communities {
            return Communities(parcel)
        }

        override fun newArray(size: Int): Array<Communities?> {
            return arrayOfNulls(size)
        }
    }
}
