/*
 * Shows a list of Candidate cities as city_item rows, each with the city's name and an image set
 * from its image value, and hands the tapped Candidate to the OnCitySelectedListener.
 */
package com.welritec.anybuddy.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.booking.Candidate
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Grid of the suggested cities; a tapped city is reported to the listener.
 */
class CityAdapter(
    private val cities: List<Candidate>,
    private val context: Context,
    private val listener: OnCitySelectedListener
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    /**
     * The two views are looked up once per holder, so binding a recycled row only sets their
     * contents.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTextView: TextView = view.findViewById(R.id.nameTextView)
        val imageView: SimpleDraweeView = view.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = cities[position]
        holder.nameTextView.text = city.name
        holder.imageView.setImageURI(city.image)
        // The click listener is set again on every bind, so a recycled row reports the city it now
        // shows.
        holder.itemView.setOnClickListener { listener.onCitySelected(city) }
    }

    override fun getItemCount() = cities.size
}
