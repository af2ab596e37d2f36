/*
 * Converts between Firestore-style maps and the Conversation and FirestoreUser models.
 * toConversation reads a raw map with safe casts, falling back to empty strings or the current
 * time for missing values. toFirestoreData builds the reverse map and turns dates into Firestore
 * Timestamps. The helpers getFormattedDate and getTimestamp handle the date conversion in each
 * direction.
 */
package com.welritec.anybuddy.network.models.booking

import com.google.firebase.Timestamp
import java.util.Date

fun Map<String, Any>.toConversation(): Conversation {
    val snapshot = this
    val id = snapshot["id"] as? String ?: ""
    val image = snapshot["image"] as? String
    val creationDate = getFormattedDate(snapshot["creationDate"])
    val lastUpdate = getFormattedDate(snapshot["lastUpdate"])
    val description = snapshot["description"] as? String
    val name = snapshot["name"] as? String
    val type = snapshot["type"] as? String ?: ""

    // The keys of the participants map are ignored; an entry is dropped when its userId is not a
    // String or its notificationsDisabled is not a Boolean.
    val participants = (snapshot["participants"] as? Map<*, *>)?.mapNotNull { entry ->
        (entry.value as? Map<*, *>)?.let {
            Participant(
                userId = it["userId"] as? String ?: return@mapNotNull null,
                notificationsDisabled = it["notificationsDisabled"] as? Boolean ?: return@mapNotNull null,
                lastSeenMessage = getFormattedDate(it["lastSeenMessage"])
            )
        }
    }

    // kind is always TEXT, and absent sender or content fields become empty strings.
    val lastMessage = (snapshot["lastMessage"] as? Map<*, *>)?.let{
        Message(
            messageId = it["id"] as? String ?: "",
            sentDate = getFormattedDate(it["sentDate"]),
            kind = MessageKind.TEXT,
            sender = SenderType(it["senderId"] as? String ?: "", it["displayName"] as? String ?: "", it["avatarUrl"] as? String ?: ""),
            content = it["content"] as? String ?: "",
        )
    }

    return Conversation(
        id = id,
        image = image,
        lastMessage = lastMessage,
        creationDate = creationDate,
        lastUpdate = lastUpdate,
        description = description,
        name = name,
        type = type,
        participants = participants?.toMutableList()
    )
}

/**
 * A Timestamp converts directly, a Long is taken as epoch milliseconds, and null or any other type
 * yields the current time, so parsed dates are never null.
 */
private fun getFormattedDate(field: Any?): Date {
    return when (field) {
        is Timestamp -> field.toDate()
        is Long -> Date(field)
        else -> Date()
    }
}

fun Conversation.toFirestoreData(): Map<String, Any?> {
    val data = mutableMapOf<String, Any?>(
        "id" to id,
        "image" to image,
        "creationDate" to getTimestamp(creationDate),
        "lastUpdate" to getTimestamp(lastUpdate),
        "description" to (description ?: ""),
        "name" to (name ?: ""),
        "type" to type
    )

    // participants
    participants?.let { list ->
        val map = mutableMapOf<String, Any?>()
        // Participants are keyed by userId, so when two share the same userId only the later one
        // is kept.
        list.forEach { participant ->
            map[participant.userId] = mapOf(
                "userId" to participant.userId,
                "notificationsDisabled" to participant.notificationsDisabled,
                "lastSeenMessage" to getTimestamp(participant.lastSeenMessage)
            )
        }
        data["participants"] = map
    }

    // lastMessage
    lastMessage?.let { msg ->
        val senderId = msg.sender.senderId
        // Only the sender id is stored, so reading this map back through toConversation gives an
        // empty displayName and avatarUrl.
        data["lastMessage"] = mapOf(
            "id" to msg.messageId,
            "sentDate" to getTimestamp(msg.sentDate),
            "senderId" to senderId,
            "content" to msg.content
        )
    }

    return data
}

private fun getTimestamp(date: Date?): Timestamp {
    return Timestamp(date ?: Date())
}

/**
 * Returns null when userId is missing or not a String; avatarUrl and userName fall back to empty
 * strings.
 */
fun Map<String, Any>.toFirestoreUser(): FirestoreUser? {
    val snapshot = this
    val id = snapshot["userId"] as? String ?: return null
    val avatarUrl = snapshot["avatarUrl"] as? String ?: ""
    val userName = snapshot["userName"] as? String ?: ""

    return FirestoreUser(id, avatarUrl, userName)
}

fun List<Map<String, Any>>.toFirestoreUsers(): List<FirestoreUser> {
    // Maps are skipped under the same userId rule as in toFirestoreUser.
    return this.mapNotNull { s ->
        val id = s["userId"] as? String ?: return@mapNotNull null
        val avatarUrl = s["avatarUrl"] as? String ?: ""
        val userName = s["userName"] as? String ?: ""

        FirestoreUser(id, avatarUrl, userName)
    }
}
