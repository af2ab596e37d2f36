/*
 * A chat message that is carried across Parcels field by field, with its sender nested inline.
 * Equality and hashing depend on messageId alone.
 */
package com.welritec.anybuddy.network.models.booking

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Message(
    var messageId: String = "",
    var sentDate: Date = Date(),
    var kind: MessageKind = MessageKind.TEXT,
    var sender: SenderType = SenderType("jhbfds", "Sample User", "url avatar"),
    var content: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        // The Date is written as a Serializable, and createFromParcel casts it back to Date.
        dest.writeSerializable(sentDate)
        dest.writeString(kind.name)
        // The sender is written inline, without a class name header
        sender.writeToParcel(dest, flags)
        dest.writeString(content)
    }

    /**
     * Only messageId is compared, so two messages with the same id but different content count as
     * equal. hashCode follows the same rule to keep hashed collections consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false
        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        return messageId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Reads in write order. The kind is rebuilt from its enum name, so valueOf throws on
            // an unknown name, and each !! throws on a null string.
            return Message(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                MessageKind.valueOf(parcel.readString()!!),
                sender = SenderType.CREATOR.createFromParcel(parcel),
                content = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

}
