/*
 * Fills a list with one row per place type, showing the number of places with the type name and
 * the total price for that row. The holder looks up its two text views once, and onBindViewHolder
 * only sets their text.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.Places
import com.welritec.anybuddy.tools.Utils

class MultiPricesRecyclerViewAdapter (private val places: List<Places>, private val center: CenterV2) : RecyclerView.Adapter<MultiPricesRecyclerViewAdapter.MultiPricesViewHolder>() {

    class MultiPricesViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val summaryView: TextView = itemView.findViewById(R.id.summary_object_tv)
        val priceView: TextView = itemView.findViewById(R.id.object_price_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiPricesViewHolder {
        // Rows reuse the participants item layout.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_participants_item, parent, false)
        return MultiPricesViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: MultiPricesViewHolder, position: Int) {
        val place = places[position]
        // With nbPlace 2 and placeName "Adult", the row reads "2x Adult".
        holder.summaryView.text = "${place.nbPlace}x ${place.placeName}"
        // The row shows the line total, not the unit price: a price of 12 with nbPlace 2 is
        // formatted as 24. When the center has no currency, "EUR" is used.
        holder.priceView.text = Utils.formatPrice(place.price * place.nbPlace, center.currency ?: "EUR")
    }
}
