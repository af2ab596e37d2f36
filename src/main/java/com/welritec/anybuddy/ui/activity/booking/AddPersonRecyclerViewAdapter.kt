/*
 * Shows one counter row per mPrices entry and keeps running totals of places and price across all
 * rows. Every tap or preload step goes through updateCount. It moves one row's counter by a step
 * worth that row's nbPlaces (1 when null), fills the row's Places object, and reports the totals
 * to the DidTapMinusOrPlusButton listener. It then recolors buttons against the places left.
 * Binding preloads a row from currentPlacesTab when one has its priceRuleId; otherwise it gives
 * the first userPrices row one step. clearSelection zeroes the totals and rebinds every row.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.network.models.booking.Places
import com.welritec.anybuddy.network.models.booking.Prices
import com.welritec.anybuddy.tools.Utils

class AddPersonRecyclerViewAdapter(
    private val mPrices: List<Prices>,
    private val mContext: Context,
    private val didTapMinusOrPlusButton: AddPersonRecyclerViewAdapter.DidTapMinusOrPlusButton,
    private val currentPlacesTab: List<Places>,
    private val userPrices: List<Prices>?,
    private val availablePlaces: Int
) : RecyclerView.Adapter<AddPersonRecyclerViewAdapter.AddPersonViewHolder>() {

    interface DidTapMinusOrPlusButton {
        fun onPlacesChanged(price: Int, places: Places, nbPlaces: Int)
    }

    companion object

    /**
     * Sum of price.price over all steps taken, passed as the price argument of onPlacesChanged.
     */
    private var totalPrice = 0
    /**
     * Sum of each step's nbPlaces; availablePlaces minus this gives remainingPlaces.
     */
    private var totalPlaces = 0
    private var remainingPlaces = 0
    /**
     * Holder of the row matching the first userPrices entry, set once that row passes through
     * updateCount.
     */
    private var firstHolder : AddPersonViewHolder? = null
    /**
     * Plus buttons are collected in bind order, once each. The loop in updateCount pairs each
     * button with the mPrices entry at the position kept in its tag.
     */
    private val plusButtons = mutableListOf<TextView>()

    inner class AddPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeTextView: TextView = itemView.findViewById(R.id.person_type_tv)
        val minusTextView: TextView = itemView.findViewById(R.id.minus_tv)
        val numberTextView: TextView = itemView.findViewById(R.id.number_tv)
        val plusTextView: TextView = itemView.findViewById(R.id.plus_tv)
    }

    fun clearSelection() {
        totalPrice = 0
        totalPlaces = 0
        for (plusButton in plusButtons) {
            plusButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))

        }
        // Emptying the list before notifyDataSetChanged lets the rebind re-register each bound
        // plus button with its new position tag.
        plusButtons.removeAll(plusButtons.toList())
        notifyDataSetChanged() // Refresh UI
    }

    private fun updateCount(
        holder: AddPersonViewHolder,
        isMinus: Boolean,
        canAdd: Boolean,
        price: Prices,
        place: Places,
        placeRequested: Int
    ) {
        // The row's count lives only in its TextView, so it is parsed back here; it counts steps,
        // not places.
        var currentCount = holder.numberTextView.text.toString().toInt()

        if (userPrices?.isNotEmpty() == true) {
            if (price.id == userPrices[0].id) {
                firstHolder = holder
            }
        }

        // canAdd gates minus steps as well. Callers pass false when the count is 0 or no room is
        // left, and then only the counter text is rewritten.
        if (canAdd) {
            if (isMinus) {
                currentCount--
                totalPlaces -= placeRequested
                totalPrice -= price.price
            } else {
                currentCount++
                totalPlaces += placeRequested
                totalPrice += price.price
            }


            place.nbPlace = currentCount
            place.priceRuleId = price.id
            place.name = price.name
            // Example: availablePlaces 4 and a row with nbPlaces 2 and price 1500. One plus gives
            // count 1, totalPlaces 2, totalPrice 1500 and remainingPlaces 2. A second plus gives
            // count 2 and remainingPlaces 0, which greys every plus button.
            remainingPlaces = availablePlaces - totalPlaces

            didTapMinusOrPlusButton.onPlacesChanged(totalPrice, place, totalPlaces)


            // Update button colors safely
            if (currentCount == 0) {
                holder.minusTextView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(mContext, R.color.greyMid)
                )
            } else {
                holder.minusTextView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(mContext, R.color.black)
                )
            }

            // With no places left every plus button is greyed; with some left but fewer than this
            // row needs, only this row's plus is greyed.
            if (remainingPlaces < placeRequested) {
                if (remainingPlaces == 0) {
                    plusButtons.forEach { plusButton ->
                        plusButton.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.greyMid)
                        )
                    }
                } else {
                    holder.plusTextView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(mContext, R.color.greyMid)
                    )
                }
            } else {


                // With room for this row, each plus button is recolored by whether the places left
                // cover the nbPlaces of the mPrices entry at its tag position.
                for (i in plusButtons.indices) {
                    if (remainingPlaces >= (mPrices[plusButtons[i].tag as Int].nbPlaces ?: 1)) {
                        plusButtons[i].backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.black)
                        )
                    } else {
                        plusButtons[i].backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.greyMid)
                        )
                    }

                }
            }

        }
        holder.numberTextView.text = currentCount.toString()

        // The first user price row must keep at least one place
        if (firstHolder != null) {
            // One added step raises that row's counter to at least 1, so the nested call's own
            // check fails and the recursion goes only one level deep.
            val tempCurrentCount = firstHolder!!.numberTextView.text.toString().toInt()
            if (tempCurrentCount < 1 && (remainingPlaces > 0) && (placeRequested <= remainingPlaces)) {
                updateCount(firstHolder!!,false,true,price,place,placeRequested)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPersonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_add_person_item, parent, false)
        return AddPersonViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddPersonViewHolder, position: Int) {
        // A new Places per bind is captured by both click listeners, so every step on this row
        // fills and reports the same object.
        val place = Places()
        val price = mPrices[position]
        val placeRequested = price.nbPlaces ?: 1
        // Recomputed here because clearSelection resets totalPlaces but not remainingPlaces.
        remainingPlaces = availablePlaces - totalPlaces
        holder.numberTextView.text = "0"
        // The tag maps the button back to its mPrices entry for the recolor loop in updateCount.
        holder.plusTextView.tag = position
        if (!plusButtons.contains(holder.plusTextView)) plusButtons.add(holder.plusTextView)
        holder.typeTextView.text = "${price.name} / ${Utils.formatPrice(price.price, "EUR")}"
        place.price = price.price

        if (holder.numberTextView.text == "0") {
            holder.minusTextView.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.greyMid)
            )
        }

        holder.minusTextView.setOnClickListener {
            val canSubtract = holder.numberTextView.text.toString().toInt() != 0
            updateCount(holder, true, canSubtract,price, place, placeRequested)
        }

        holder.plusTextView.setOnClickListener {
            // Plus works only when the places left cover one step of this row; for example, 1 left
            // blocks a row with nbPlaces 2.
            val canAdd = remainingPlaces > 0 && (placeRequested <= remainingPlaces)
            updateCount(holder, false, canAdd, price, place, placeRequested)
        }


        if (currentPlacesTab.isNotEmpty()) {
            // A previous choice replays nbPlace plus steps, each checked against the room left,
            // and the return skips the userPrices default for this row.
            val currentPlace = currentPlacesTab.firstOrNull{
                it.priceRuleId == price.id
            }
            if (currentPlace != null) {
                for (i in 0 until currentPlace.nbPlace) {
                    val canAdd = (remainingPlaces > 0 && (placeRequested <= remainingPlaces))
                    updateCount(holder, false, canAdd, price, place, placeRequested)
                }
                return
            }
        }

        // With no earlier choice for this row, the first userPrices entry starts with one step.
        if (userPrices?.isNotEmpty() == true) {
            if (userPrices[0].id == price.id) {
                val canAdd = (remainingPlaces > 0) && (placeRequested <= remainingPlaces)
                updateCount(holder, false, canAdd, price, place, placeRequested)
            }
        }
    }

    override fun getItemCount(): Int = mPrices.size
}
