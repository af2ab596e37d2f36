/*
 * Binds a fixed list of banners into RecyclerView rows, each with a title, an HTML-rendered
 * message, a close button and an optional action button. Clicks on either button are forwarded,
 * with the bound banner, to the OnBannerClickedListener given at construction; the adapter itself
 * never removes or changes banners, so dismissing one is up to the listener.
 */
package com.welritec.anybuddy.ui.activity.ui.home

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R

class BannerAdapter(
    private val banners: List<Banner>,
    private val listener: OnBannerClickedListener
) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.titleTextView)
        val contentView: TextView = view.findViewById(R.id.contentTextView)
        val closeButton: ImageButton = view.findViewById(R.id.closeButton)
        val viewButton: Button = view.findViewById(R.id.viewButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = banners[position]

        holder.titleView.text = banner.title
        // The message is parsed as HTML, so tags in it render as formatting instead of showing as
        // literal text.
        holder.contentView.text = Html.fromHtml(banner.message)

        // Hide close button if type is "warning"
        holder.closeButton.visibility = if (banner.type == "warning") View.GONE else View.VISIBLE

        // Show the view button only if the banner has an action
        holder.viewButton.run {
            if (banner.action != null) {
                visibility = View.VISIBLE
                text = banner.action
            } else {
                visibility = View.GONE
            }
        }

        // Both click listeners are set again on every bind, so a recycled row reports the banner
        // now shown in it rather than one bound earlier.
        holder.closeButton.setOnClickListener { listener.onCloseClicked(banner) }
        holder.viewButton.setOnClickListener { listener.onViewClicked(banner) }
    }

    override fun getItemCount(): Int = banners.size
}
