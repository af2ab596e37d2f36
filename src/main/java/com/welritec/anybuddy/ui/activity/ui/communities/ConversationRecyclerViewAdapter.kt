/*
 * Binds each Conversation, matched by list position, to a row showing its picture, title, last
 * message, date and an unread dot, and opens ChatActivity for it on tap. onCreateViewHolder
 * inflates the row and caches its views in a ConversationViewHolder. onBindViewHolder then fills
 * it from the conversation, from the signed-in Firebase user's id and from the users list.
 */
package com.welritec.anybuddy.ui.activity.ui.communities

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.booking.Conversation
import com.welritec.anybuddy.network.models.booking.FirestoreUser
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.ui.activity.ChatActivity

/**
 * One row a conversation, in list order: picture, title, last message with its sender and day,
 * and a dot while it holds a message from someone else sent after the user last saw it. A private
 * conversation takes the other participant's name and picture from users. A tap opens the chat.
 */
class ConversationRecyclerViewAdapter(
    private val conversations: List<Conversation>,
    private val users: List<FirestoreUser>,
    private val eventLogger: EventLogger,
    private val context: Context
) : RecyclerView.Adapter<ConversationRecyclerViewAdapter.ConversationViewHolder>() {

    /**
     * Looks up each row's views once, when the row is inflated, so that rebinding a recycled row
     * skips the findViewById searches.
     */
    class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.conversation_item_iv)
        val titleView: TextView = itemView.findViewById(R.id.conversation_item_title_tv)
        val lastMessageView: TextView = itemView.findViewById(R.id.conversation_item_last_message_tv)
        val dateView: TextView = itemView.findViewById(R.id.conversation_item_date_tv)
        val unreadView: View = itemView.findViewById(R.id.conversation_item_unread_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_conversation_item, parent, false)
        return ConversationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val conversation = conversations[position]
        // With nobody signed in the id is "", so no participant counts as the user.
        val currentUserId = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        // Only a type equal to "private" counts as private, and any other value, null included, is
        // handled as a group.
        val isPrivate = conversation.type == "PRIVATE".lowercase()
        val otherUser = if (isPrivate) {
            // The other user is the first participant whose id differs from the current one; if
            // none is found, or users lacks that id, otherUser is null and the title falls back to
            // the PrivateMessages string.
            val otherId = conversation.participants?.firstOrNull { it.userId != currentUserId }?.userId
            users.find { it.id == otherId }
        } else null

        val title = if (isPrivate) otherUser?.userName ?: context.getString(R.string.PrivateMessages)
        else conversation.name ?: ""
        holder.titleView.text = title
        Glide.with(context)
            .load(if (isPrivate) otherUser?.avatarUrl else conversation.image)
            .placeholder(R.drawable.ic_user_placeholder)
            .into(holder.imageView)

        val lastMessage = conversation.lastMessage
        if (lastMessage != null) {
            val sender = users.find { it.id == lastMessage.sender.senderId }?.userName
            // A private row shows the bare content, and so does a group row whose sender is
            // unknown or has no name; otherwise a group row shows "name : content".
            holder.lastMessageView.text = if (sender.isNullOrEmpty() || isPrivate) lastMessage.content
            else "$sender : ${lastMessage.content}"
            holder.dateView.text = DateManager.getDayMonthFormat().format(lastMessage.sentDate)
        } else {
            // Both texts are written in every case because holders are recycled, so a row never
            // keeps the date of a previous conversation.
            holder.lastMessageView.text = conversation.description ?: ""
            holder.dateView.text = ""
        }

        // The user's lastSeenMessage marks the point up to which they have read this conversation.
        val lastSeen = conversation.participants?.find { it.userId == currentUserId }?.lastSeenMessage
        // A row is unread only when the last message is from someone else and was sent after
        // lastSeen, or the user has never seen it. The user's own message never lights the dot,
        // even if it is newer than lastSeen.
        val unread = lastMessage != null && lastMessage.sender.senderId != currentUserId &&
            (lastSeen == null || lastMessage.sentDate.after(lastSeen))
        holder.unreadView.visibility = if (unread) View.VISIBLE else View.GONE

        // The listener is set again on each bind, so it always captures the conversation now at
        // this position. Only group conversations are logged, and the title extra is added only
        // for private ones.
        holder.itemView.setOnClickListener {
            if (!isPrivate) eventLogger.logCommunity(conversation.id)
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("conversation", conversation)
            intent.putExtra("conversationId", conversation.id)
            if (isPrivate) intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * One row for each conversation. Both lists are fixed at construction, so showing new data
     * needs a new adapter.
     */
    override fun getItemCount(): Int = conversations.size
}
