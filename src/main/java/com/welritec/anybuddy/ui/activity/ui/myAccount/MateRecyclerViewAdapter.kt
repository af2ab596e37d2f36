/*
 * Binds a list of mate statistics to rows showing a picture, a name, an optional level and a match
 * count, and sends taps on the picture to a profile listener. Rows are inflated once per holder
 * and then rebound for each position. All data comes from the list passed in, which the adapter
 * never changes.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Statistics
import com.bumptech.glide.Glide

class MateRecyclerViewAdapter(private val mates: List<Statistics.StatisticObject>, private val showUserProfileListener: ShowUserProfileListener, private val context: Context) :
    RecyclerView.Adapter<MateRecyclerViewAdapter.MateViewHolder>() {

    class MateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.mate_item_iv)
        val nameView: TextView = itemView.findViewById(R.id.mate_item_name_tv)
        val levelView: TextView = itemView.findViewById(R.id.mate_item_level_tv)
        val nbMatchesView: TextView = itemView.findViewById(R.id.mate_item_nb_matches_tv)
    }

    override fun onBindViewHolder(holder: MateViewHolder, position: Int) {
        Glide.with(context).load(mates[position].pictureUrl).placeholder(R.drawable.ic_user_placeholder).into(holder.imageView)
        holder.nameView.text = mates[position].name
        // The level row is hidden when the level is null or empty, so a blank line takes no space.
        holder.levelView.visibility = if (mates[position].level?.isNotEmpty() == true) View.VISIBLE else View.GONE
        holder.levelView.text = mates[position].level
        // The wording depends on the count: null is read as 0, so 0, 1 or null use the singular
        // string and 2 or more use the plural. For example, 3 gives "3 " followed by the plural
        // text.
        holder.nbMatchesView.text = "${mates[position].nbMatchs} ${context.getString(if ((mates[position].nbMatchs
                    ?: 0) > 1
            ) R.string.MatchesTogether else R.string.MatchTogether
        )}"
        // When nbMatchs is null the text built above would start with "null", so the view is
        // hidden in that case.
        holder.nbMatchesView.visibility = if (mates[position].nbMatchs != null) View.VISIBLE else View.GONE

        // The listener receives the id of the mate at the position bound here.
        holder.imageView.setOnClickListener {
            showUserProfileListener.onShowUserProfile(mates[position].id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_mate_item, parent, false)
        return MateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mates.size
    }

}
