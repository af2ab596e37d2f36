/*
 * Carries a match's booking details across Android Parcel boundaries. writeToParcel flattens the
 * fields in a fixed order, and the nested Creator, exposed through CREATOR, rebuilds a MatchData
 * by reading them back in exactly that order, so adding or moving a field means changing both
 * sides together.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

data class MatchData(val activityId: String,
                     val matchId: String?,
                     val supportedPaymentPlans: List<String>,
                     val paymentPlan: String,
                     val dateFMT: String,
                     val matchType: List<Int>,
                     val nbPlayers: Int,
                     val serviceName: String,
                     val cancellationCondition: String): Parcelable {
    class Creator: Parcelable.Creator<MatchData> {
        override fun createFromParcel(parcel: Parcel): MatchData {
            // Non-null string fields use !! and throw if the parcel holds null there. matchType is
            // read as a count followed by that many ints, so 2, 1, 3 gives [1, 3].
            return MatchData(parcel.readString()!!, parcel.readString(), parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readString()!!, mutableListOf<Int>().apply {
                val count = parcel.readInt()
                while (count != size) add(parcel.readInt())
            }, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<MatchData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        with(dest!!) {
            writeString(activityId)
            writeString(matchId)
            writeStringList(supportedPaymentPlans)
            writeString(paymentPlan)
            writeString(dateFMT)
            // The size prefix tells the reader how many ints belong to matchType before nbPlayers
            // starts.
            writeInt(matchType.toIntArray().size)
            matchType.toIntArray().forEach { writeInt(it) }
            writeInt(nbPlayers)
            writeString(serviceName)
            writeString(cancellationCondition)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MatchData> = Creator()
    }
}
