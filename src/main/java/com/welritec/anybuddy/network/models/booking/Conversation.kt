/*
 * A chat conversation that Android can pass through a Parcel. writeToParcel emits the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, using an int flag
 * to mark whether each optional nested value follows. The companion exposes Creator as a static
 * CREATOR field.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Conversation(
    val id: String,
    val image: String?,
    val creationDate: Date?,
    val lastUpdate: Date?,
    val description: String?,
    val lastMessage: Message?,
    val name: String?,
    val participants: MutableList<Participant>?,
    val type: String
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(image)
        out.writeSerializable(creationDate)
        out.writeSerializable(lastUpdate)
        out.writeString(description)
        // A 0 flag means no message follows; a 1 flag is followed by the message's own parcel
        // data, which the reader decodes with Message.CREATOR.
        if (lastMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastMessage.writeToParcel(out, flags)
        }
        out.writeString(name)
        // The layout is flag, then count, then each participant; for two participants the parcel
        // holds 1, 2 and then two participant records.
        if (participants == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(participants.size)
            participants.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<Conversation> {
        override fun createFromParcel(`in`: Parcel): Conversation {
            // id and type are non-null in the constructor, so the writer always stores a string
            // and the !! holds for parcels written by writeToParcel.
            val id = `in`.readString()!!
            val image = `in`.readString()
            val creationDate = `in`.readSerializable() as Date?
            val lastUpdate = `in`.readSerializable() as Date?
            val description = `in`.readString()
            val isLastMessageExist = `in`.readInt() != 0
            val lastMessage = if (isLastMessageExist) Message.CREATOR.createFromParcel(`in`) else null
            val name = `in`.readString()
            val isParticipantsExist = `in`.readInt() != 0
            val participants = if (isParticipantsExist) {
                val participantsSize = `in`.readInt()
                MutableList(participantsSize) { Participant.CREATOR.createFromParcel(`in`) }
            } else null
            val type = `in`.readString()!!
            return Conversation(
                id,
                image,
                creationDate,
                lastUpdate,
                description,
                lastMessage,
                name,
                participants,
                type
            )
        }
        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = Creator()
    }
}
