/*
 * Renders menu entries as rows with an icon and a title, and passes the tapped entry's type to the
 * listener. Each bind resets the icon tint, the background and the text colour, because a recycled
 * row keeps whatever the previous row set.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.R
import com.welritec.anybuddy.ui.custom.MyTextView

class MyAccountAdapter(
    private val items: List<MyAccountItem>,
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<MyAccountAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        val titleView: MyTextView = itemView.findViewById(R.id.titleTextView)
        val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
        // The match is made on the displayed title against the my_account string, so the entry
        // built with that string gets a purple tint. Any other entry with the same title text
        // would be tinted too.
        if (item.title == context.getString(R.string.my_account)) {
            holder.iconView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.purple
                )
            )
        } else {
            // Clearing the tint is needed because a recycled holder may still carry the purple
            // tint from the matching row.
            holder.iconView.imageTintList = null
        }
        holder.titleView.text = item.title
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.black))

        // The listener captures the item rather than the position, so a click reports the type
        // that was bound here.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item.type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_account_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
