/*
 * Shows a list of payment Source entries as card rows and passes user actions on them to a
 * ChangePaymentMethodDelegate. onCreateViewHolder inflates layout_card_item, CardViewHolder looks
 * up the row's views, and onBindViewHolder fills them from the Source at that position. A row tap
 * hands the bound Source to onSourceSelected, and deleteSource hands the Source at an index to
 * onDeleteSource. The adapter does not change the list itself.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.Source

class CardRecyclerViewAdapter(
    private val sources: ArrayList<Source>,
    private val delegate: ChangePaymentMethodDelegate,
    private val context: Context
) : RecyclerView.Adapter<CardRecyclerViewAdapter.CardViewHolder>() {

    /**
     * Looks up the row's views once per holder, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardItemLayout: LinearLayout = itemView.findViewById(R.id.card_item_ll)
        val cardTypeView: TextView = itemView.findViewById(R.id.card_type_tv)
        val cardNumberView: TextView = itemView.findViewById(R.id.card_number_tv)
        val cardTypeImageView: ImageView = itemView.findViewById(R.id.card_type_image_tv)
    }

    /**
     * Passes the payment method at the given position to the delegate to be deleted.
     */
    fun deleteSource(index: Int): Unit =
        delegate.onDeleteSource(sources[index])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_card_item, parent, false)

        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // position must be a valid index into sources, or the list access throws.
        val item = sources[position]

        // Upper-cases only the first character, so "visa" shows as "Visa" and an empty type stays
        // empty.
        holder.cardTypeView.text = item.type.replaceFirstChar { it.titlecase() }
        // numero follows three masked groups, so numero "4242" shows as "•••• •••• •••• 4242".
        holder.cardNumberView.text = "•••• •••• •••• ${item.numero}"
        // The match is exact and case-sensitive: only "visa" gets the visa drawable, and "Visa" or
        // any other type gets master_card.
        holder.cardTypeImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (item.type == "visa") R.drawable.visa else R.drawable.master_card
            )
        )

        // A row tap reports its card as selected; a swipe deletes it through deleteSource.
        holder.cardItemLayout.setOnClickListener {
            // Reports the Source captured at bind time.
            delegate.onSourceSelected(item)
        }
    }

    override fun getItemCount(): Int = sources.size
}
