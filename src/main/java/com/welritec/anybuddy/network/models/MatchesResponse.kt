/*
 * Wraps a page of Match results and optional Paging info for Parcel transport, handing each nested
 * object to its own writeToParcel and CREATOR. Each of the two nullable fields is written behind a
 * 0/1 presence flag, which the Creator reads first.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable

import com.welritec.anybuddy.network.models.booking.Paging

data class MatchesResponse(val data: List<Match>?, val paging: Paging?): Parcelable {
    class Creator: Parcelable.Creator<MatchesResponse> {
        override fun createFromParcel(parcel: Parcel): MatchesResponse {
            // For data the stream is flag, count, then each Match. An empty list is written as 1,
            // 0 and reads back as an empty list, not null.
            return MatchesResponse(if (parcel.readInt() == 0) null else mutableListOf<Match>().apply {
                val count = parcel.readInt()
                while (count != size) add(Match.CREATOR.createFromParcel(parcel))
            }, if (parcel.readInt() == 0) null else Paging.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<MatchesResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        with(dest!!) {
            data.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { it.writeToParcel(this, flags) }
                }
            }
            // Paging comes after all the Match entries, so the Creator can only reach it once
            // every Match has been fully read.
            paging.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MatchesResponse> = Creator()
    }
}
