/*
 * Shows the name of each favourite-activity statistic as a plain text row, in the order given,
 * with no click handling.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Statistics

class FavouriteActivityRecyclerViewAdapter(
    private var favouriteActivities: List<Statistics.StatisticObject>): RecyclerView.Adapter<FavouriteActivityRecyclerViewAdapter.FavouriteActivityViewHolder>() {
    class FavouriteActivityViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.favourite_activity_tv)
    }

    override fun onBindViewHolder(holder: FavouriteActivityViewHolder, position: Int) {
        holder.nameView.text = favouriteActivities[position].name
    }

    /**
     * Inflates against the parent without attaching, so the row gets the parent's layout params
     * and the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteActivityViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_favourite_activity_item, parent, false)
        return FavouriteActivityViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return favouriteActivities.size
    }
}
