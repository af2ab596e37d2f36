/*
 * Shows activities as selectable tiles, each with an icon found by using the activity's id as a
 * drawable name, and highlights the tile whose id equals selectedId. Tapping a tile toggles
 * selectedId and reports the id to the listener, but nothing is rebound on the tap, so the
 * highlight changes only when refresh or another rebind runs. setSelectedId lets the owner set the
 * selection from outside before calling refresh.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Activity

class ActivityRecyclerViewAdapter(
    private var activities: List<Activity>,
    private var listener: SelectActivityListener?,
    private var selectedId: String?,
    private var context: Context): RecyclerView.Adapter<ActivityRecyclerViewAdapter.ActivityViewHolder>() {
    class ActivityViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.activity_item_main_cl)
        val iconView: ImageView = itemView.findViewById(R.id.activity_item_iv)
        val nameView: TextView = itemView.findViewById(R.id.activity_item_tv)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        // Image
        try {
            // getIdentifier returns 0 when no drawable is named after the id, and
            // ContextCompat.getDrawable then throws Resources.NotFoundException, which the catch
            // turns into the tennis_violet fallback icon.
            val resourceId = context.resources.getIdentifier(
                activities[position].id, "drawable",
                context.packageName
            )
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, resourceId))
        } catch (e: Exception) {
            holder.iconView.setImageResource(R.drawable.tennis_violet)
            println(e.message)
        }
        // Text
        holder.nameView.text = activities[position].name
        // onClick
        holder.rootLayout.setOnClickListener {
            // Tapping the already selected tile clears selectedId and tapping any other replaces
            // it; with "tennis" selected, tapping "tennis" gives null. The listener gets the id
            // either way.
            val id = activities[position].id
            selectedId = if (selectedId == id) null else id
            listener?.onActivitySelected(id)
        }

        // Background, icon tint and text colour all compare selectedId with this row's id: the
        // selected row gets the yellow filled background with white icon and text, every other row
        // grey.
        holder.rootLayout.background = ContextCompat.getDrawable(
            context,
            if (selectedId == activities[position].id)
                R.drawable.rounded_corner_yellow_filled
            else
                R.drawable.rounded_corner_grey_guest_option
        )

        holder.iconView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (selectedId == activities[position].id) R.color.white
                else R.color.grey
            )
        )

        holder.nameView.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedId != activities[position].id) R.color.grey
                else R.color.white
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_activity_item, parent, false)
        return ActivityViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return activities.size
    }

    fun setSelectedId(id: String?) {
        selectedId = id
    }

    fun refresh() {
        notifyDataSetChanged()
    }
}
