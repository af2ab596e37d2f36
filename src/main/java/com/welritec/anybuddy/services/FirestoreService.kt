package com.welritec.anybuddy.services

import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import com.welritec.anybuddy.network.models.booking.Conversation
import com.welritec.anybuddy.network.models.booking.toConversation

/**
 * Reads the chat data kept in Firestore: the "conversations" collection (participants as a map
 * keyed by user id) and the "users" collection (one document per user id, with userId, userName
 * and avatarUrl).
 */
class FirestoreService private constructor() {

    private val db: FirebaseFirestore
        get() = FirebaseFirestore.getInstance()

    /**
     * Listens to one conversation document: the callback runs on every change, with the snapshot
     * or the error, until the caller removes the returned registration.
     */
    fun fetchConversationSnapshot(conversationId: String, callback: (DocumentSnapshot?, Exception?) -> Unit): ListenerRegistration =
        db.collection(CONVERSATIONS).document(conversationId)
            .addSnapshotListener { snapshot, error -> callback(snapshot, error) }

    /**
     * Reads the conversation once; null when the document does not exist.
     */
    fun getConversation(conversationId: String, callback: (Conversation?, Exception?) -> Unit) {
        db.collection(CONVERSATIONS).document(conversationId).get()
            .addOnSuccessListener { document ->
                callback(if (document.exists()) document.data?.toConversation() else null, null)
            }
            .addOnFailureListener { e -> callback(null, e) }
    }

    fun fetchConversation(conversationId: String, callback: (Conversation?, Exception?) -> Unit) {
        getConversation(conversationId, callback)
    }

    /**
     * The conversations in which the signed-in user is a participant; an empty list without a
     * signed-in user or on failure.
     */
    fun getCurrentUserConversations(callback: (List<Conversation>) -> Unit) {
        val userId = Firebase.auth.currentUser?.uid
        if (userId.isNullOrEmpty()) {
            callback(listOf())
            return
        }
        db.collection(CONVERSATIONS).whereEqualTo("participants.$userId.userId", userId).get()
            .addOnSuccessListener { snapshot ->
                callback(snapshot.documents.mapNotNull { it.data?.toConversation() })
            }
            .addOnFailureListener { callback(listOf()) }
    }

    /**
     * The user document's fields, or null when it does not exist or cannot be read.
     */
    fun fetchUser(userId: String, callback: (Map<String, Any>?) -> Unit) {
        db.collection(USERS).document(userId).get()
            .addOnSuccessListener { document -> callback(if (document.exists()) document.data else null) }
            .addOnFailureListener { callback(null) }
    }

    /**
     * The documents' fields of the given users, read by groups of ten ids (the limit of an "in"
     * query); null when a read fails.
     */
    fun getUsersInfo(userIds: List<String>, callback: (List<Map<String, Any>>?) -> Unit) {
        val groups = userIds.distinct().chunked(10)
        if (groups.isEmpty()) {
            callback(listOf())
            return
        }
        val users = ArrayList<Map<String, Any>>()
        var remaining = groups.size
        var failed = false
        groups.forEach { ids ->
            db.collection(USERS).whereIn("userId", ids).get()
                .addOnSuccessListener { snapshot ->
                    users.addAll(snapshot.documents.mapNotNull { it.data })
                    remaining--
                    if (remaining == 0 && !failed) callback(users)
                }
                .addOnFailureListener {
                    if (!failed) {
                        failed = true
                        callback(null)
                    }
                }
        }
    }

    companion object {
        private const val CONVERSATIONS = "conversations"
        private const val USERS = "users"

        val instance: FirestoreService by lazy { FirestoreService() }
    }
}
