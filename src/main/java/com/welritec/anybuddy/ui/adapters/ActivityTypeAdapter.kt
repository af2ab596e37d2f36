/*
 * Shows a list of Activity records as tappable cards, each with the record's name, a background
 * color parsed from its color string and an image loaded from its image URI. The layout manager
 * asks for views, and onBindViewHolder fills them by position from the fixed list given at
 * construction; getItemCount reads the same list. Tapping a card passes that record to the
 * OnActivityTypeListener.
 */
package com.welritec.anybuddy.ui.adapters

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.ui.activity.booking.OnActivityTypeListener
import com.facebook.drawee.view.SimpleDraweeView

class ActivityTypeAdapter(
    private val context: Context,
    private val myDataset: List<Activity>,
    private val listener: OnActivityTypeListener
) : RecyclerView.Adapter<ActivityTypeAdapter.ViewHolder>() {

    /**
     * Looks up the three child views once, when the holder is created, so each rebind reuses them
     * instead of searching the layout again.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val cardView: CardView = view.findViewById(R.id.cardView)
        val imageView: SimpleDraweeView = view.findViewById(R.id.imageView)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_types_item, parent, false)

        return ViewHolder(adapterLayout)
    }

    /**
     * Forwards the tapped record to the listener supplied by the host screen.
     */
    private fun onItemClicked(item: Activity, view: View) {
        listener.onActivitySelected(item)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = myDataset[position]
        holder.titleTextView.text = item.name
        // Color.parseColor throws IllegalArgumentException for strings it cannot read; for example
        // "#FF8800" gives opaque orange.
        holder.cardView.setCardBackgroundColor(Color.parseColor(item.color))
        holder.imageView.setImageURI(Uri.parse(item.image))

        // The click listener is set again on every bind, so a recycled card reports the record it
        // currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener {onItemClicked(item, it)}
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

}
