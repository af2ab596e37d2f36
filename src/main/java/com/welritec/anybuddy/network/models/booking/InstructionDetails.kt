/*
 * Holds five optional text fields about access and instructions and moves them across Android
 * Parcels. The Parcel constructor, called by CREATOR, reads back exactly what writeToParcel
 * writes.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable

class InstructionDetails() : Parcelable {
    var accessCode: String? = null
    var rulesUrl: String? = null
    var centerInformation: String? = null
    var accessCodeInformation: String? = null
    var instructionsUrl: String? = null

    /**
     * Reads in the same order that writeToParcel writes, which is not the declaration order.
     * Changing one sequence without the other puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        accessCode = parcel.readString()
        accessCodeInformation = parcel.readString()
        centerInformation = parcel.readString()
        instructionsUrl = parcel.readString()
        rulesUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessCode)
        parcel.writeString(accessCodeInformation)
        parcel.writeString(centerInformation)
        parcel.writeString(instructionsUrl)
        parcel.writeString(rulesUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstructionDetails> {
        override fun createFromParcel(parcel: Parcel): InstructionDetails {
            return InstructionDetails(parcel)
        }

        override fun newArray(size: Int): Array<InstructionDetails?> {
            return arrayOfNulls(size)
        }
    }

}
