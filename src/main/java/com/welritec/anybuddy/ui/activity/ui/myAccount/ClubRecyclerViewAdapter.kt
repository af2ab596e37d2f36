/*
 * Shows club statistics as ranked cards, where the list order is the ranking. The first three rows
 * get a visible "TOP n" badge, and the club equal to the first entry gets yellow styling plus an
 * extra icon, the others purple. Each card loads the club picture with Glide, shows the name and a
 * match count with a singular or plural label, and passes the club's id to the listener when
 * tapped.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Statistics
import com.bumptech.glide.Glide

class ClubRecyclerViewAdapter(
    private var clubs: List<Statistics.StatisticObject>,
    private var listener: SelectClubListener?,
    private var context: Context): RecyclerView.Adapter<ClubRecyclerViewAdapter.ClubViewHolder>() {
    class ClubViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val cardView: ConstraintLayout = itemView.findViewById(R.id.profile_club_card)
        val topLayout: LinearLayout = itemView.findViewById(R.id.club_item_top_ll)
        val topTextView: TextView = itemView.findViewById(R.id.club_item_top_tv)
        val topIconView: ImageView = itemView.findViewById(R.id.club_item_top_iv)
        val clubImageView: ImageView = itemView.findViewById(R.id.club_item_iv)
        val nameView: TextView = itemView.findViewById(R.id.club_item_name_tv)
        val matchesView: TextView = itemView.findViewById(R.id.club_item_nb_matches_tv)
    }

    override fun onBindViewHolder(holder: ClubViewHolder, position: Int) {
        // onClick
        holder.cardView.setOnClickListener {
            listener?.onClubSelected(clubs[position].id)
        }
        // place
        holder.topLayout.background = if (clubs[0] == clubs[position])
            ContextCompat.getDrawable(context, R.drawable.yellow_light_radius)
        else
            ContextCompat.getDrawable(context, R.drawable.purple_light_radius)
        // INVISIBLE rather than GONE keeps the badge's space, so rows from the fourth onward keep
        // the same layout as the top three.
        holder.topLayout.visibility = if (position < 3) View.VISIBLE else View.INVISIBLE
        holder.topTextView.setTextColor(
            ContextCompat.getColor(
                context,
                if (clubs[0] == clubs[position]) R.color.yellow else R.color.purple)
        )
        // position is zero-based, so row 0 reads "TOP 1".
        holder.topTextView.text = "TOP ${position + 1}"
        holder.topIconView.visibility = if (clubs[0] == clubs[position]) View.VISIBLE else View.GONE
        // Image
        Glide.with(context)
            .load(clubs[position].pictureUrl)
            .placeholder(R.drawable.placeholder)
            .into(holder.clubImageView)
        // Text
        holder.nameView.text = clubs[position].name
        // A null nbMatchs counts as 0, and the plural string is used only above 1: 0 and 1 read
        // with MatchPlayed, 3 gives "3 " followed by MatchesPlayed.
        holder.matchesView.text = StringBuilder().append(clubs[position].nbMatchs ?: 0)
            .append(" ")
            .append(context.getString(
                if ((clubs[position].nbMatchs ?: 0) > 1) R.string.MatchesPlayed else R.string.MatchPlayed
            ))
            .toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_club_item, parent, false)
        return ClubViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return clubs.size
    }

    interface SelectClubListener {
        fun onClubSelected(id: String?)
    }
}
