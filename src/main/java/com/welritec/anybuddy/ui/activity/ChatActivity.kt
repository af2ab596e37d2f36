/*
 * Shows one Firestore conversation as a chat screen. It takes the conversation from the intent or
 * fetches it by id, registers the current user (and an optional receiver) as participants, and
 * writes the user's profile document. Only after that write does it start a live listener on the
 * newest 25 messages. Each message is added only once its sender's record has been fetched, and
 * the list is re-sorted by sentDate on every addition. Swipe-to-refresh pages backward through a
 * cursor, sending runs a chain of message, conversation and participant writes, and the bell and
 * OneSignal permission changes both drive one per-participant notificationsDisabled flag.
 */
package com.welritec.anybuddy.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityChatBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.Conversation
import com.welritec.anybuddy.network.models.booking.FirestoreUser
import com.welritec.anybuddy.network.models.booking.Message
import com.welritec.anybuddy.network.models.booking.MessageKind
import com.welritec.anybuddy.network.models.booking.Participant
import com.welritec.anybuddy.network.models.booking.SenderType
import com.welritec.anybuddy.network.models.booking.toFirestoreUser
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.services.FirestoreService
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is its own DisplayUserProfileListener, passed into every adapter it builds. It is
 * also a OneSignal permission observer, registered in onResume and removed in onStop.
 */
class ChatActivity : AppCompatActivity(), DisplayUserProfileListener, IPermissionObserver {

    /**
     * Placeholder with an empty list and an empty user id. refreshRecyclerView replaces it with a
     * new adapter on every change, and scrollToBottom reads the current one's itemCount.
     */
    private var adapter = ChatRecyclerViewAdapter(arrayListOf(), "", this, this)
    /**
     * Cache of message senders, filled in updateMessages with at most one entry per id.
     * getConversationTitle looks up the other private participant's name here.
     */
    private var users = arrayListOf<FirestoreUser>()
    /**
     * Comes from the intent extra, or is empty if that is absent. Used as the document id for
     * every conversation read and write in this class.
     */
    private var conversationId: String = ""
    /**
     * Optional. When it is non-empty, addParticipants adds this user to the conversation's
     * participants map if they are missing from it.
     */
    private var receiverId: String = ""
    private var conversation: Conversation? = null
    /**
     * Kept in arrival order. Duplicates are rejected by Message equality in addMessage, and the
     * on-screen order comes from sorting by sentDate.
     */
    private var messages = arrayListOf<Message>()
    private lateinit var db: FirebaseFirestore
    private lateinit var binding: ActivityChatBinding
    private lateinit var auth: FirebaseAuth
    /**
     * Set only when the loaded conversation already lists the current user. While it is null,
     * addParticipants writes a participant entry for them.
     */
    private var participant: Participant? = null
    private var participantsMap: Map<String, Any>? = null
    /**
     * Local mirror of the current participant's notificationsDisabled field. It picks the bell
     * icon in setupListeners and is the value that setNotification flips.
     */
    private var notificationsDisabled: Boolean = false
    /**
     * Paging cursor. It first holds the oldest document of the first live window, then the oldest
     * document of each older page; loadOlderMessages queries sentDate strictly below its
     * timestamp.
     */
    private var lastSnapshot: DocumentSnapshot? = null
    /**
     * Handle of the live messages query, removed in onDestroy so no further snapshots arrive after
     * the activity is gone.
     */
    private var messagesListener: ListenerRegistration? = null

    /**
     * Filled by the MyApp component inject call in onCreate, so it can only be used after that
     * call.
     */
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var userManager: UserManager

    /**
     * Reports a failed last-seen write three ways: to the console, as a long toast, and to the
     * event logger under its own tag.
     */
    private fun logLastSeenError(error: Exception) {
        println("Error updating lastSeenMessage: ${error.localizedMessage ?: "Unknown error"}")
        Toast.makeText(
            this,
            error.localizedMessage,
            Toast.LENGTH_LONG
        ).show()
        eventLogger.logAppError("ChatActivity-lastMessage", error.localizedMessage)
    }

    /**
     * The query is ordered ascending by sentDate with limitToLast(25), so it yields the newest 25
     * messages in chronological order. Every delivery, including each new message, passes the
     * whole window to updateMessages, and addMessage drops messages already shown.
     */
    private fun fetchMessages() {
        val conversationRef = FirebaseFirestore.getInstance().collection("conversations").document(conversationId)
        messagesListener = conversationRef.collection("messages")
            .orderBy("sentDate", Query.Direction.ASCENDING).limitToLast(25)
            .addSnapshotListener { snapshot, e ->
                if (snapshot == null) {
                    // A null snapshot means the listener failed. The send-area state is reset and
                    // the error is shown and logged; messages already on screen stay as they are.
                    setLoadingState(isLoading = false, isSending = true)
                    Toast.makeText(
                        this,
                        e?.localizedMessage ?: "Unknown error",
                        Toast.LENGTH_LONG
                    ).show()
                    eventLogger.logAppError(
                        "ChatActivity-sendMessage",
                        e?.localizedMessage ?: ""
                    )
                    println("Error fetching messages: ${e?.localizedMessage ?: "Unknown error"}")
                    return@addSnapshotListener
                }
                // The cursor and list updates are queued on the main looper, so the activity state
                // and views change on the UI thread.
                Handler(Looper.getMainLooper()).post {
                    // Only the first delivery sets the cursor. Its first document is the oldest of
                    // the newest 25, so the first older page starts just below it. Later
                    // deliveries leave the cursor to loadOlderMessages.
                    if (lastSnapshot == null) lastSnapshot = snapshot.documents.firstOrNull() // ✅ Set lastSnapshot from the first window
                    updateMessages(snapshot)
                }
            }
    }

    /**
     * Handles a bell tap. If the system allows notifications, it writes the flipped flag into the
     * user's participant entry (false becomes true, true becomes false). Only after the write
     * succeeds does it update the local flag and rerun setupListeners to redraw the icon. If
     * notifications are not allowed, it asks OneSignal for permission instead.
     */
    private fun setNotification() {
        val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (areNotificationsEnabled) {
            val newNotificationsDisabled = !notificationsDisabled
            val currentUserId = auth.currentUser?.uid ?: ""
            updateParticipant(hashMapOf(
                currentUserId to hashMapOf("notificationsDisabled" to  newNotificationsDisabled)
            ),
                onSuccess = {
                    notificationsDisabled = newNotificationsDisabled
                    setupListeners()
                })
        } else {
            // The request runs in a new IO-dispatcher coroutine. The user's answer comes back
            // through onNotificationPermissionChange, not here.
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(true)
            }
        }
    }

    /**
     * Wires the close, refresh, input, send and bell views and draws the bell icon. It is called
     * again after each successful change to the notification flag, so the icon reflects the new
     * value.
     */
    private fun setupListeners() {

        binding.closeIv.setOnClickListener {
            exitChat()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            loadOlderMessages()
        }
        // Clears any refresh spinner still showing when this setup runs.
        binding.swipeRefreshLayout.isRefreshing = false

        // Set up a TextWatcher on the EditText
        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only the colour of the send label changes here. The send click checks the text
                // length on its own.
                if (s.length > 0) {
                    binding.sendTextView.setTextColor(ContextCompat.getColor(this@ChatActivity, R.color.greenWhatsapp))
                } else {
                    binding.sendTextView.setTextColor(ContextCompat.getColor(this@ChatActivity, R.color.no_availability_grey))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // When the message field loses focus, the soft keyboard is hidden through clearProfile.
        binding.messageEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                clearProfile()
            }
        }

        binding.sendTextView.setOnClickListener {
            // Empty input is ignored. Any non-empty text, including only spaces, is sent.
            if (binding.messageEditText.text.length > 0) sendMessage()
        }

        // The active bell shows only when the participant flag is false and the system also allows
        // notifications. If either condition fails, the off bell is shown.
        binding.silentBellIv.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (!notificationsDisabled && NotificationManagerCompat.from(this).areNotificationsEnabled()){
                    R.drawable.notification_bell
                } else {
                    R.drawable.notification_off_bell
                }
            )
        )

        binding.silentBellIv.setOnClickListener{
            setNotification()
        }
    }

    /**
     * Conversation types are compared in lower case ("community", "match", "private"). Community
     * and match use the conversation name. Private uses the userName of the first participant
     * whose id differs from the current user, found in users, and falls back to the
     * PrivateMessages string until that user's message has been processed. A null conversation or
     * any other type gives "Conversation".
     */
    private fun getConversationTitle(conversation: Conversation?): String {
        return when {
            conversation?.type == "COMMUNITY".lowercase() || conversation?.type == "MATCH".lowercase() -> conversation?.name ?: "Conversation"

            conversation?.type == "PRIVATE".lowercase() -> {
                val currentUserId = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                val otherParticipantId = conversation?.participants?.firstOrNull { it.userId != currentUserId }?.userId
                val otherUserName = users.find { it.id == otherParticipantId }?.userName
                otherUserName ?: getString(R.string.PrivateMessages)
            }

            else -> "Conversation"
        }
    }

    /**
     * Controls two separate indicators. With isSending, it swaps the send spinner and the send
     * label; otherwise it toggles the full-screen progress layout. For example, (false, true)
     * shows the send label and hides its spinner.
     */
    private fun setLoadingState(isLoading: Boolean, isSending: Boolean = false) {
        if (isSending) {
            binding.sendProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.sendTextView.visibility = if (isLoading) View.GONE else View.VISIBLE
        } else {
            binding.progressBarRl.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * For each document that has data and a string senderId, it fetches the sender asynchronously
     * and adds the message only in the callback. Messages whose sender fetch returns null are
     * never shown. Callbacks may finish in any order, but the display still follows sentDate
     * because refreshRecyclerView sorts the list.
     */
    private fun updateMessages(snapshot: QuerySnapshot, shouldScrollToBottom: Boolean = true, isOlderMessages: Boolean = false) {
        snapshot.documents.forEach { document ->
            val messageData = document.data ?: return@forEach
            // A document without a string senderId is skipped entirely and never reaches the
            // sender fetch.
            val senderId = messageData["senderId"] as? String ?: return@forEach

            // ✅ Check if the sender is not in the users list, fetch their details first
            FirestoreService.instance.fetchUser(senderId) { userData ->
                val sender = userData?.let { it.toFirestoreUser() }
                if (sender != null) {
                    // ✅ Ensure we don't add duplicate users
                    if (!users.any { it.id == senderId }) {
                        // A sender is cached once per id, even if they wrote many messages in the
                        // window.
                        users.add(sender)
                    }

                    // ✅ Now add the message AFTER user is fetched
                    addMessage(messageData, sender, shouldScrollToBottom, isOlderMessages)
                    // The title is recomputed after every added message. An intent "title" extra
                    // wins; otherwise getConversationTitle runs, and its result can change once
                    // the other private participant's record arrives.
                    val conversationTitle =
                        intent.getStringExtra("title") ?: getConversationTitle(conversation)
                    binding.chatTitleTv.text = conversationTitle
                }
            }
        }
        // An empty page triggers no sender fetches, so the main loader is hidden here. For
        // non-empty pages, addMessage hides it instead.
        if (snapshot.documents.isEmpty()) setLoadingState(isLoading = false)
    }


    /**
     * Merge-writes {participants: participantData} into the conversation document. Only the given
     * participant keys, and only the nested fields inside them, are touched; other participants
     * keep their entries. For example, {uid: {notificationsDisabled: true}} changes just that one
     * flag.
     */
    private fun updateParticipant(
        participantData: Map<String, Any>,
        onSuccess: () -> Unit
    ){
        val conversationRef = db.collection("conversations").document(conversationId)
        conversationRef.set(
            mapOf("participants" to participantData),
            SetOptions.merge()
        )
            .addOnSuccessListener {
                println("Participant updated successfully!")
                onSuccess()
            }
            .addOnFailureListener { e ->
                println("Erreur lors de la mise à jour de notificationsDisabled : ${e.localizedMessage}")
                Toast.makeText(
                    this,
                    e.localizedMessage,
                    Toast.LENGTH_LONG
                ).show()
                // onSuccess runs only after a successful write.
            }
    }

    /**
     * Overwrites the current user's users document, without merging, with their uid, name and
     * avatar from userManager. fetchMessages is started only from the success callback, so if this
     * write fails the loader is hidden, the error is shown and no messages load. With no signed-in
     * uid, the chat is left.
     */
    private fun updateUser() {
        val usersRef = db.collection("users")
        val currentUserId = auth.currentUser?.uid ?: ""
        if (currentUserId.isNotEmpty()) {
            val userData = hashMapOf(
                "userId" to  auth.currentUser?.uid,
                "userName" to  userManager.user?.fullName,
                "avatarUrl" to userManager.user?.pictureUrl,
            )

            // Update the user document
            usersRef.document(auth.currentUser?.uid ?: "").set(userData)
                .addOnSuccessListener {
                    println("user successfully written ")
                    fetchMessages()
                }
                .addOnFailureListener { e ->
                    setLoadingState(isLoading = false)
                    Toast.makeText(
                        this,
                        e.localizedMessage,
                        Toast.LENGTH_LONG
                    ).show()
                    eventLogger.logAppError("ChatActivity-updateUser", e.localizedMessage)
                }
        } else{
            // No message listener is started on this path. The loader is simply hidden after
            // leaving.
            exitChat()
            setLoadingState(isLoading = false)
        }
    }

    /**
     * shouldScrollToBottom controls only the scroll.
     */
    private fun addMessage(messageData: Map<String, Any?>, sender: FirestoreUser, shouldScrollToBottom: Boolean, isOlderMessages: Boolean) {

        // Every message is built as TEXT. A missing id becomes an empty string, and a missing or
        // non-Timestamp sentDate becomes the current time.
        val newMessage = Message(
            messageId = messageData["id"] as? String ?: "",
            sentDate = (messageData["sentDate"] as? Timestamp)?.toDate() ?: Date(),
            kind = MessageKind.TEXT,
            sender = SenderType(sender.id, sender.userName, sender.avatarUrl),
            content = messageData["content"] as? String ?: ""
        )
        // The duplicate check uses Message equality, so a listener redelivering the same window
        // adds nothing. Each accepted message rebuilds the whole list.
        if (!messages.contains(newMessage)) {
            if (isOlderMessages) {
                messages.add(0, newMessage) // ✅ Insert at the beginning
            } else {
                messages.add(newMessage) // ✅ Append normally
            }
            refreshRecyclerView(shouldScrollToBottom)
        }

        // The main loader is hidden even when the message was a duplicate, so the first processed
        // message ends the initial loading.
        setLoadingState(isLoading = false)
    }

    /**
     * Runs two independent steps. First, it registers the current user if the loaded conversation
     * did not list them. Second, when a receiverId was passed, it reads the conversation and adds
     * the receiver if absent. New entries get a server-side lastSeenMessage timestamp.
     */
    private fun addParticipants() {
        if (participant == null) {
            val currentUserId = auth.currentUser?.uid ?: ""
            val participantData = mutableMapOf(
                "userId" to auth.currentUser?.uid,
                "notificationsDisabled" to notificationsDisabled,
                "lastSeenMessage" to FieldValue.serverTimestamp()
            )

            // The entry is keyed by uid, so the merge writes only this user's entry. On success,
            // the input field is cleared.
            updateParticipant(
                participantData = mutableMapOf(
                    currentUserId to participantData
                ),
                onSuccess = {
                    binding.messageEditText.setText("")
                }
            )
        }

        if (
            receiverId.isNotEmpty() &&
            participantsMap == null
            ) {
            // Créer une ref
            val conversationRef = db.collection("conversations").document(conversationId)

            // Récupérer le document
            conversationRef.get()
                .addOnSuccessListener { document ->
                    if (document.exists()) {
                        // Récupérer la map "participants"
                        val data = document.data
                        // The participants map is read to check for the receiver, and only the
                        // receiver's entry is written through the merging updateParticipant.
                        val participants = (data?.get("participants") as? MutableMap<String, Any>) ?: mutableMapOf()

                        // Mettre à jour la map
                        if (!participants.containsKey(receiverId)) {
                            // The receiver starts with notifications enabled, regardless of the
                            // current user's own flag.
                            val newParticipant = mutableMapOf(
                                "userId" to receiverId,
                                "notificationsDisabled" to false,
                                "lastSeenMessage" to FieldValue.serverTimestamp()
                            )
                            participants[receiverId] = newParticipant

                            // Only the receiver's entry is sent, so the merge leaves the other
                            // participants as stored.
                            updateParticipant(
                                participantData = mapOf(receiverId to newParticipant),
                                onSuccess = {
                                    binding.messageEditText.setText("")
                                }
                            )
                        } else {
                            println("Receiver is already a participant")
                        }
                    } else {
                        println("The conversation document does not exist")
                    }
                }
                .addOnFailureListener { e ->
                    println("Error fetching participants: ${e.localizedMessage}")
                }
        }
    }

    /**
     * If this activity is the root of its task, it first starts Main2Activity in a cleared task,
     * so finishing does not leave the task without a screen. Otherwise it just finishes back to
     * the previous activity.
     */
    private fun exitChat() {
        if (isTaskRoot) {
            val intent = Intent(this, Main2Activity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Fetches up to 25 messages strictly older than the cursor's sentDate, newest first. For
     * example, with the cursor at 10:00 it gets the 25 messages before 10:00, and the last of
     * them, the oldest, becomes the new cursor. With no cursor, or a cursor without sentDate,
     * there is no lower bound and it fetches the newest 25.
     */
    private fun loadOlderMessages() {
        var conversationRef = db.collection("conversations").document(conversationId)
            .collection("messages")
            .orderBy("sentDate", Query.Direction.DESCENDING) // ✅ Load older messages in descending order
            .limit(25)

        // ✅ Use lastSnapshot to ensure we don't refetch the same messages
        lastSnapshot?.let {
            val lastVisible = it.getTimestamp("sentDate")
            if (lastVisible != null) {
                conversationRef = conversationRef.whereLessThan("sentDate", lastVisible)
            }
        }

        conversationRef.get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val snapshot = task.result
                    // The cursor moves to the oldest document of this page. An empty page sets it
                    // to null, after which the next pull has no lower bound.
                    lastSnapshot = snapshot.documents.lastOrNull()
                    updateMessages(snapshot, shouldScrollToBottom = false, isOlderMessages = true) // ✅ Pass flag to avoid scrolling
                } else {
                    val error = task.exception
                    if (error != null) {
                        setLoadingState(isLoading = false, isSending = true)
                        Toast.makeText(
                            this,
                            error.localizedMessage ?: "Unknown error",
                            Toast.LENGTH_LONG
                        ).show()
                        eventLogger.logAppError(
                            "ChatActivity-fetchMoreMessages",
                            error.localizedMessage ?: ""
                        )
                        println("Error fetching messages: ${error.localizedMessage ?: "Unknown error"}")
                    }
                }
                // The refresh spinner is stopped on both success and failure.
                binding.swipeRefreshLayout.isRefreshing = false
            }
    }

    /**
     * Looks up the current uid in the loaded conversation's participants. If found, it stores the
     * participant and adopts its notificationsDisabled. If not, the flag defaults to false and
     * participant stays null, so addParticipants registers the user. The callback runs
     * synchronously at the end.
     */
    private fun findCurrentParticipant(callback: () -> Unit) {
        val currentUserId = auth.currentUser?.uid
        val currentParticipant = conversation?.participants?.find { it.userId == currentUserId }

        if (currentParticipant != null) {
            participant = currentParticipant
            notificationsDisabled = currentParticipant.notificationsDisabled
        } else {
            notificationsDisabled = false
        }
        callback()
    }

    /**
     * Builds a new adapter and layout manager from a copy of the list sorted by sentDate on every
     * call. This sort is what orders messages on screen, so the insert position chosen in
     * addMessage does not decide display order.
     */
    private fun refreshRecyclerView(shouldScrollToBottom: Boolean) {
        val sortedMessages = messages.sortedBy { it.sentDate }
        val currentUserId = auth.currentUser?.uid ?: ""
        adapter = ChatRecyclerViewAdapter(sortedMessages, currentUserId, this, this)
        binding.messagesRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.messagesRv.adapter = adapter

        // Scroll to bottom only for new messages
        if (shouldScrollToBottom) {
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        // With 25 messages, this scrolls to position 24. It is only reached after a message has
        // been added, so the adapter is not empty.
        val lastIndex = adapter.itemCount - 1
        binding.messagesRv.scrollToPosition(lastIndex)
    }

    /**
     * A client-generated UUID is used both as the document id and as the "id" field. One
     * device-clock timestamp is shared by the message and the conversation's lastUpdate. The
     * message is not added to the list here; it appears when the live listener delivers it.
     */
    private fun sendMessage() {
        val messageId = UUID.randomUUID().toString()
        val currentDate = Timestamp(Date())
        val newMessage = mapOf(
            "id" to messageId,
            "sentDate" to currentDate,
            "senderId" to (auth.currentUser?.uid ?: ""),
            "content" to binding.messageEditText.text.toString()
        )

        val conversationRef = db.collection("conversations").document(conversationId)
        val messageRef = conversationRef.collection("messages")
        messageRef.document(messageId).set(newMessage)
            .addOnSuccessListener {
                // Update conversation document
                conversationRef.update(
                    mapOf(
                        "lastUpdate" to currentDate,
                        "lastMessage" to newMessage
                    )
                )
                    .addOnSuccessListener {
                        // These steps run only after both writes succeed. If either write fails,
                        // the text stays in the field so it can be sent again.
                        addParticipants()
                        updateLastSeen()
                        binding.messageEditText.setText("")
                        clearProfile()
                        println("Message added and conversation updated successfully!")
                    }
                    .addOnFailureListener { e2 ->
                        setLoadingState(isLoading = false, isSending = true)
                        Toast.makeText(
                            this,
                            e2.localizedMessage ?: "Unknown error",
                            Toast.LENGTH_LONG
                        ).show()
                        eventLogger.logAppError("ChatActivity-update", e2.localizedMessage ?: "Unknown error")
                        println("Error adding message: ${e2.localizedMessage}")
                    }
            }
            .addOnFailureListener { e1 ->
                setLoadingState(isLoading = false, isSending = true)
                Toast.makeText(
                    this,
                    e1.localizedMessage ?: "Unknown error",
                    Toast.LENGTH_LONG
                ).show()
                eventLogger.logAppError("ChatActivity-sendMessage", e1.localizedMessage ?: "Unknown error")
                println("Error adding message: ${e1.localizedMessage}")
            }

    }

    /**
     * Merge-writes the device's current time as the user's lastSeenMessage, leaving their other
     * participant fields intact. It does nothing when no user is signed in, and failures go to
     * logLastSeenError.
     */
    private fun updateLastSeen() {
        val currentUserId = FirebaseAuth.getInstance().currentUser?.uid
        if (currentUserId != null) {
            val conversationRef = db.collection("conversations").document(conversationId)
            val lastSeenUpdate = mapOf(
                "participants" to mapOf(
                    currentUserId to mapOf(
                        "lastSeenMessage" to Timestamp(Date())  // Timestamp actuel
                    )
                )
            )
            conversationRef.set(lastSeenUpdate, SetOptions.merge())
                .addOnFailureListener { e -> logLastSeenError(e) }
        }
    }

    /**
     * Listener callback that here only hides the soft keyboard for the message field. It also runs
     * after each successful send and whenever the field loses focus.
     */
    override fun clearProfile() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.messageEditText.getWindowToken(), 0)
    }

    /**
     * Opens ProfileFragment in profile_fl with the user id and name. The fragment is added to the
     * back stack, so Back closes it. hideMessage is true only for private conversations.
     */
    override fun showUserProfile(userId: String, userName: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        val args = Bundle()
        args.putString("userId", userId)
        args.putString("userName", userName)
        args.putBoolean(
            "hideMessage",
            "PRIVATE".lowercase() == conversation?.type
        )

        val fragment = ProfileFragment()
        fragment.arguments = args

        transaction.replace(R.id.profile_fl, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Injection comes first because later steps use userManager and eventLogger. Whether the
     * conversation arrives as a parcelable extra or is fetched by id, findCurrentParticipant then
     * runs addParticipants, updateUser (which starts the listener) and setupListeners, in that
     * order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        db = Firebase.firestore

        conversation =
            intent.getParcelableExtra<Parcelable>("conversation") as? Conversation
        conversationId = intent.getStringExtra("conversationId") ?: ""
        receiverId = intent.getStringExtra("receiverId") ?: ""
        auth = Firebase.auth

        userManager.updateFirebaseUser(auth.currentUser, this)

        setLoadingState(isLoading = true, isSending = false)
        if (conversation == null){
            // If the fetch returns neither an error nor a result, no branch runs and the loader
            // stays visible.
            FirestoreService.instance.fetchConversation(conversationId) { result, error ->
                when {
                    error != null -> {
                        setLoadingState(isLoading = false)
                        Toast.makeText(this, error.localizedMessage, Toast.LENGTH_LONG).show()
                        eventLogger.logAppError("ChatActivity->getConversation", error.localizedMessage)
                    }

                    result != null -> {
                        conversation = result
                        findCurrentParticipant {
                            addParticipants()
                            updateUser()
                            setupListeners()
                        }
                    }
                }
            }
        }
        else{
            // Sets the activity's window title, not chatTitleTv. chatTitleTv is set later in
            // updateMessages.
            title = intent.getStringExtra("title") ?: ""
            findCurrentParticipant {
                addParticipants()
                updateUser()
                setupListeners()
            }
        }

        // Adds the id to the app-wide openConversationIds collection while this screen exists. The
        // contains check keeps it from being added twice.
        if ( !MyApp.openConversationIds.contains(conversationId)){
            MyApp.openConversationIds.add(conversationId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the registration stops snapshots from reaching this destroyed activity's views.
        messagesListener?.remove()

        if ( MyApp.openConversationIds.contains(conversationId)){
            MyApp.openConversationIds.remove(conversationId)
        }

        // Only a participant of the conversation updates its last seen message
        val currentParticipant = conversation?.participants?.find { it.userId == auth.currentUser?.uid } ?: null
        if(currentParticipant != null) {
            updateLastSeen()
        }
    }

    /**
     * Unlike setNotification, this sets the local flag before the write. Granted permission stores
     * false and denied stores true, then setupListeners redraws the bell once the write succeeds.
     */
    override fun onNotificationPermissionChange(permission: Boolean) {
        notificationsDisabled = !permission
        val currentUserId = auth.currentUser?.uid ?: ""

        updateParticipant(
            participantData = hashMapOf(currentUserId to hashMapOf("notificationsDisabled" to notificationsDisabled)),
            onSuccess = { setupListeners() }
        )
    }

    /**
     * Registers the permission observer, which is removed again in onStop. On every resume, it
     * also refreshes last seen for users already listed as participants.
     */
    override fun onResume() {
        super.onResume()
        OneSignal.Notifications.addPermissionObserver(this)

        val currentParticipant = conversation?.participants?.find { it.userId == auth.currentUser?.uid } ?: null
        if(currentParticipant != null) {
            updateLastSeen()
        }

    }

    override fun onStart() {
        super.onStart()

        // Each time the screen starts while system notifications are off, it asks OneSignal for
        // permission again.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(true)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        OneSignal.Notifications.removePermissionObserver(this)
    }
}
