/*
 * Shows a price breakdown as rows, each built from the same index in three parallel lists: label,
 * price text and text color. The row whose label equals the localized service-fee string also
 * shows an info icon. Tapping that icon opens a ServiceFeePopUp with the item's service-fee text.
 * The row count comes from namesList, so the price and color lists must be at least as long or
 * binding throws IndexOutOfBoundsException.
 */
package com.welritec.anybuddy.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Item
import com.welritec.anybuddy.ui.activity.booking.ServiceFeePopUp

// Price Details Recycler View for all types of price detail.
class PriceDetailsRecyclerViewAdapter(
    private var namesList: List<String>,
    private var pricesList: List<String>,
    private var colorsList: List<Int>,
    private var item: Item?,
    private var context: Context
) : RecyclerView.Adapter<PriceDetailsRecyclerViewAdapter.PriceDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDetailsViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.price_details_item, parent, false)

        return PriceDetailsViewHolder(adapterLayout)
    }

    // Iniciate the pop up to explain the service fee
    private fun onServiceFeeInfoClicked (view: View) {
        val serviceFeePopUp = ServiceFeePopUp()

        // If item or its serviceFeeText is null, the popup gets an empty string.
        serviceFeePopUp.show(view, item?.serviceFeeText ?: "")
    }

    override fun onBindViewHolder(holder: PriceDetailsViewHolder, position: Int) {
        // One position indexes all three lists together; for example position 2 takes the third
        // name, third price and third color.
        val name = namesList[position]
        val price = pricesList[position]
        val color = colorsList[position]

        holder.detailTextView.text = name
        holder.priceTextView.text = price

        // color is used as a packed ARGB int, as setTextColor expects, not as a resource id.
        holder.detailTextView.setTextColor(color)
        holder.priceTextView.setTextColor(color)

        // show the service fee info icon only when the name is the service fee.
        if( name == context.getString(R.string.service_fee)) {
            // Both branches set visibility because row views are recycled; setting only VISIBLE
            // would leave the icon on a reused row with another label.
            holder.serviceFeeInfoImageView.visibility = VISIBLE
        } else {
            holder.serviceFeeInfoImageView.visibility = GONE
        }

        // Every row gets the listener, but it can only fire on rows where the icon is visible.
        holder.serviceFeeInfoImageView.setOnClickListener(this::onServiceFeeInfoClicked)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = namesList.size

    class PriceDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detailTextView: TextView = itemView.findViewById(R.id.detail_tv)
        val serviceFeeInfoImageView: ImageView = itemView.findViewById(R.id.service_fee_info_iv)
        val priceTextView: TextView = itemView.findViewById(R.id.detail_price_tv)
    }

}
