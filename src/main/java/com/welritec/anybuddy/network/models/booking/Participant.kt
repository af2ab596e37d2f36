/*
 * Records a user's chat state and parcels it as a string, an int flag and a serialized Date, read
 * back in that same order.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Participant(val userId: String, val notificationsDisabled: Boolean, val lastSeenMessage: Date) :
        Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // The Boolean is written as an int, 1 for true and 0 for false. On reading, any nonzero
        // value becomes true.
        dest.writeInt(if (notificationsDisabled) 1 else 0)
        dest.writeSerializable(lastSeenMessage)
    }

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
            // A null userId or a value that is not a Date throws here.
            return Participant(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }
}
