/*
 * Models one match booking that arrives from JSON and travels between Android components as a
 * Parcelable. Gson fills isoDate from the "dateTime" key. Most Booking members are read from the
 * nested CenterService, and null values there become empty strings. createFromParcel in CREATOR
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * Nullable objects and the player list are preceded by a 1 or 0 presence int.
 */
package com.welritec.anybuddy.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

data class Match(
    override val id: String,
    val centerService: CenterService,
    override val dateFMT: String,
    override val timeFMT: String,
    val accessInstructions: String,
    val priceFMT: String,
    val nbPlayers: Int,
    val minLevel: String?,
    val maxLevel: String?,
    val gender: String?,
    override val status: BookingStatus?,
    val isPublic: Boolean,
    val isSharedPayment: Boolean,
    val canJoinMatch: Boolean,
    val score: String?,
    val players: List<Player>?,
    val teamA: List<String>?,
    val teamB: List<String>?,
    val winner: List<String>?,
    override val shareLink: ShareLink?,
    val nextAction: String?,
    // ISO "yyyy-MM-dd'T'HH:mm"
    @SerializedName("dateTime") val isoDate: String?,
) : Parcelable, Booking {

    override val serviceId: String get() = centerService.serviceId.orEmpty()
    override val centerId: String get() = centerService.centerId
    override val activityId: String get() = centerService.activity.orEmpty()
    override val centerName: String get() = centerService.centerName.orEmpty()
    override val addressFMT: String get() = centerService.addressFMT.orEmpty()
    override val picture: String? get() = centerService.picture

    /**
     * Only the facility traits that are set are joined. For example, indoor true, surface "Clay"
     * and light false give "Indoor • Clay • No Light". Heated is added only when true, and if
     * nothing is set the result is an empty string.
     */
    override val characteristics: String
        get() {
            val parts = mutableListOf<String>()
            centerService.isIndoor?.let { parts += if (it) "Indoor" else "Outdoor" }
            centerService.facilitySurface?.let { parts += it }
            centerService.facilityLight?.let { parts += if (it) "Light" else "No Light" }
            if (centerService.facilityHeated == true) parts += "Heated"
            return parts.joinToString(" • ")
        }

    /**
     * Each read builds a new SimpleDateFormat in the default locale. A null isoDate yields null,
     * and text that does not match the pattern makes parse throw ParseException.
     */
    @get:Throws(ParseException::class)
    override val dateTime: Date?
        get() = isoDate?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).parse(it)
        }

    companion object CREATOR : Parcelable.Creator<Match> {
        /**
         * Each read must match the write order in writeToParcel. The !! reads assume the required
         * strings were written non-null. The status, players and shareLink fields check the 1/0
         * flag before reading their content.
         */
        override fun createFromParcel(parcel: Parcel): Match = Match(
            id = parcel.readString()!!,
            centerService = CenterService.CREATOR.createFromParcel(parcel),
            dateFMT = parcel.readString()!!,
            timeFMT = parcel.readString()!!,
            accessInstructions = parcel.readString()!!,
            priceFMT = parcel.readString()!!,
            nbPlayers = parcel.readInt(),
            minLevel = parcel.readString(),
            maxLevel = parcel.readString(),
            gender = parcel.readString(),
            status = if (parcel.readInt() != 0) BookingStatus.CREATOR.createFromParcel(parcel) else null,
            isPublic = parcel.readInt() != 0,
            isSharedPayment = parcel.readInt() != 0,
            canJoinMatch = parcel.readInt() != 0,
            score = parcel.readString(),
            players = if (parcel.readInt() != 0) {
                // The count read here is the size written just after the presence flag. Exactly
                // that many Player records follow it.
                val n = parcel.readInt()
                ArrayList<Player>(n).apply { repeat(n) { add(Player.CREATOR.createFromParcel(parcel)) } }
            } else null,
            teamA = parcel.createStringArrayList(),
            teamB = parcel.createStringArrayList(),
            winner = parcel.createStringArrayList(),
            shareLink = if (parcel.readInt() != 0) parcelableCreator<ShareLink>().createFromParcel(parcel) else null,
            nextAction = parcel.readString(),
            isoDate = parcel.readString(),
        )

        override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        centerService.writeToParcel(out, flags)
        out.writeString(dateFMT)
        out.writeString(timeFMT)
        out.writeString(accessInstructions)
        out.writeString(priceFMT)
        out.writeInt(nbPlayers)
        out.writeString(minLevel)
        out.writeString(maxLevel)
        out.writeString(gender)
        // The leading 1 or 0 lets the reader tell a null status from a written one before it reads
        // any status data.
        if (status != null) { out.writeInt(1); status.writeToParcel(out, flags) } else out.writeInt(0)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeInt(if (isSharedPayment) 1 else 0)
        out.writeInt(if (canJoinMatch) 1 else 0)
        out.writeString(score)
        if (players != null) {
            out.writeInt(1)
            out.writeInt(players.size)
            players.forEach { it.writeToParcel(out, flags) }
        } else out.writeInt(0)
        // writeStringList writes null lists in a form that createStringArrayList reads back as
        // null, so the team lists need no separate presence flag.
        out.writeStringList(teamA)
        out.writeStringList(teamB)
        out.writeStringList(winner)
        if (shareLink != null) { out.writeInt(1); shareLink.writeToParcel(out, flags) } else out.writeInt(0)
        out.writeString(nextAction)
        out.writeString(isoDate)
    }
}
