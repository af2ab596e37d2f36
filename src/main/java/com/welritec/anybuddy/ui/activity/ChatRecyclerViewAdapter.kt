/*
 * Binds chat messages into rows that each hold a left and a right message layout, showing only one
 * of them per row. onBindViewHolder chooses the side by comparing the sender id with userId, then
 * hands that side's views to bindMessage, which fills in the avatar or initials, the name, the
 * text, the time and the links. Tapping the user card asks the DisplayUserProfileListener to clear
 * and then show the sender's profile. The message list is read only by index and size.
 */
package com.welritec.anybuddy.ui.activity

import android.content.Context
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.booking.Message
import com.welritec.anybuddy.tools.DateManager
import com.bumptech.glide.Glide

class ChatRecyclerViewAdapter(
    private val messages: List<Message>,
    private val userId: String,
    private val delegate: DisplayUserProfileListener,
    private val context: Context
) :
    RecyclerView.Adapter<ChatRecyclerViewAdapter.ChatViewHolder>() {

    /**
     * Takes the first letter of the first and of the last space-separated word: "Ada Lovelace"
     * gives "AL", "Ada " splits into "Ada" and an empty word and gives "A", and an empty name
     * gives an empty string.
     */
    private fun extractInitials(fullName: String): String {
        var initials = ""
        val names = fullName.split(" ")
        val firstName = names.firstOrNull() ?: ""
        val lastName = names.lastOrNull() ?: ""
        if (firstName.isNotEmpty()) {
            initials += firstName[0]
        }
        if (lastName.isNotEmpty()) {
            initials += lastName[0]
        }
        return initials
    }

    private fun openSenderProfile(message: Message, view: View) {
        delegate.clearProfile()
        delegate.showUserProfile(message.sender.senderId, message.sender.displayName)
    }

    private fun bindMessage(
        avatarView: ImageView,
        initialsView: TextView,
        usernameView: TextView,
        messageView: TextView,
        timeView: TextView,
        message: Message
    ) {
        // With an empty avatar URL the initials badge is shown instead; both visibilities are set
        // in each branch because a recycled row may still hold the other state from an earlier
        // message.
        if (message.sender.avatarUrl.isNotEmpty()) {
            Glide.with(context)
                .load(message.sender.avatarUrl)
                .placeholder(R.drawable.ic_user_placeholder)
                .into(avatarView)

            avatarView.visibility = View.VISIBLE
            initialsView.visibility = View.GONE
        } else {
            avatarView.visibility = View.GONE
            initialsView.visibility = View.VISIBLE
            initialsView.text = extractInitials(message.sender.displayName)
        }

        usernameView.text = message.sender.displayName
        messageView.text = message.content
        timeView.text = DateManager.getAmPmDateTimeFormat().format(message.sentDate)
        // Linkify scans the text already on the view, so it has to run after the content is set;
        // Linkify.ALL asks for every pattern Linkify supports.
        Linkify.addLinks(messageView, Linkify.ALL)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = messages[position]
        // The listener is attached again on every bind, so a recycled row opens the profile of the
        // message it now shows.
        holder.userCard.setOnClickListener {
            openSenderProfile(message, it)
        }
        // Messages whose sender id equals userId go on the right and all others on the left; the
        // unused side is hidden so only one bubble shows.
        if (message.sender.senderId == userId) {
            holder.leftLayout.visibility = View.GONE
            holder.rightLayout.visibility = View.VISIBLE
            bindMessage(
                holder.rightAvatar,
                holder.rightInitials,
                holder.rightUsername,
                holder.rightMessage,
                holder.rightMessageTime,
                message
            )
        } else {
            holder.leftLayout.visibility = View.VISIBLE
            holder.rightLayout.visibility = View.GONE
            bindMessage(
                holder.leftAvatar,
                holder.leftInitials,
                holder.leftUsername,
                holder.leftMessage,
                holder.leftMessageTime,
                message
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the XML apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_message_item, parent, false)
        return ChatViewHolder(view)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Each view is looked up once per inflated row, so binding only sets contents and visibility.
     */
    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val leftLayout: LinearLayout = itemView.findViewById(R.id.left_ll)
        val userCard: CardView = itemView.findViewById(R.id.user_cv)
        val leftAvatar: ImageView = itemView.findViewById(R.id.left_avatar_iv)
        val leftInitials: TextView = itemView.findViewById(R.id.left_initials_tv)
        val leftUsername: TextView = itemView.findViewById(R.id.left_username_tv)
        val leftMessage: TextView = itemView.findViewById(R.id.left_message_tv)
        val leftMessageTime: TextView = itemView.findViewById(R.id.left_message_time_tv)

        val rightLayout: LinearLayout = itemView.findViewById(R.id.right_ll)
        val rightAvatar: ImageView = itemView.findViewById(R.id.right_avatar_iv)
        val rightInitials: TextView = itemView.findViewById(R.id.right_initials_tv)
        val rightUsername: TextView = itemView.findViewById(R.id.right_username_tv)
        val rightMessage: TextView = itemView.findViewById(R.id.right_message_tv)
        val rightMessageTime: TextView = itemView.findViewById(R.id.right_message_time_tv)
    }
}
