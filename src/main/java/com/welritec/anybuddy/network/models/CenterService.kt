/*
 * Parcelable form of a center and service record, where writeToParcel and createFromParcel share
 * one fixed field order. Strings are written directly. Each nullable Boolean becomes a single 0
 * when null, or a 1 presence flag followed by 1 or 0 for its value. centerId is the only non-null
 * field, so reading a null string in its place throws.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

data class CenterService(
    val centerId: String,
    val centerName: String?,
    val addressFMT: String?,
    val serviceName: String?,
    val serviceId: String?,
    val activity: String?,
    val isIndoor: Boolean?,
    val facilityLight: Boolean?,
    val facilityHeated: Boolean?,
    val facilitySurface: String?,
    val picture: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CenterService> {
        override fun createFromParcel(parcel: Parcel): CenterService {
            return CenterService(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CenterService?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(centerId)
        parcel.writeString(centerName)
        parcel.writeString(addressFMT)
        parcel.writeString(serviceName)
        parcel.writeString(serviceId)
        parcel.writeString(activity)
        // Example: true is written as 1, 1, false as 1, 0, and null as 0, which the reader decodes
        // back to the same three cases.
        if (isIndoor != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isIndoor) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (facilityLight != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (facilityLight) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (facilityHeated != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (facilityHeated) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The surface and picture strings come after the three Boolean slots, in the same order
        // the reader expects.
        parcel.writeString(facilitySurface)
        parcel.writeString(picture)

    }
}
