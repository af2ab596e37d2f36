/*
 * Lists a user's reservations or matches in a RecyclerView, one row per item, showing time, date,
 * center, optional characteristics, cover picture, status, and the activity's color and icon. The
 * showMatches flag is fixed at construction and picks which list drives both getItemCount and
 * onBindViewHolder. Each row's color and icon come from userManager.findActivityById. Tapping a
 * row opens ReservationDetailsActivity with the item's id, wrapped as a match or a reservation
 * according to the same flag.
 */
package com.welritec.anybuddy.ui.activity.ui.myReservations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Booking
import com.welritec.anybuddy.network.models.Match
import com.welritec.anybuddy.network.models.TypeMatch
import com.welritec.anybuddy.network.models.TypeReservation
import com.welritec.anybuddy.network.models.booking.Reservation
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity
import com.welritec.anybuddy.ui.custom.MyTextView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView

class MyReservationAdapter(
    private val reservations: List<Reservation>, private val matches: List<Match>,
    private val showMatches: Boolean, private val userManager: UserManager, private val context: Context
) : RecyclerView.Adapter<MyReservationAdapter.ViewHolder>() {

    /**
     * Looks up each row view once, when the holder is created, so binding only has to set values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        val hourText: TextView = view.findViewById(R.id.hourTextView)
        val dateText: TextView = view.findViewById(R.id.dateTextView)
        val centerText: MyTextView = view.findViewById(R.id.centerTextView)
        val characteristicsText: TextView = view.findViewById(R.id.characteristics_tv)
        val statusText: MyTextView = view.findViewById(R.id.statusTextView)
        val centerCoverImage: ImageView = view.findViewById(R.id.centerCoverImageView)
        val activityTypeImage: SimpleDraweeView = view.findViewById(R.id.activityTypeImageView)
        val circleView: View = view.findViewById(R.id.circleView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.my_reservation_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both lists are held, but only the one chosen by showMatches is read; getItemCount uses
        // the same flag, so position always stays within that list's size.
        val item = if (showMatches) matches[position] else reservations[position]

        holder.hourText.text = item.timeFMT
        holder.dateText.text = item.dateFMT
        holder.centerText.text = item.centerName
        // A null or empty characteristics string hides the field; the text is still set, with null
        // replaced by an empty string.
        holder.characteristicsText.isGone = item.characteristics.isNullOrEmpty()
        holder.characteristicsText.text = item.characteristics ?: ""


        Glide.with(context).load(item.picture ?: "").into(holder.centerCoverImage)
        // status carries a string resource id; with no status, the row shows the
        // waiting-for-validation text instead.
        holder.statusText.text = context.getString(item.status?.text ?: R.string.waiting_for_validation)

        val activity = userManager.findActivityById(item.activityId)
        // activity.color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // binding throws.
        holder.circleView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(activity.color))
        holder.activityTypeImage.setImageURI(Uri.parse(activity.image))

        holder.itemView.setOnClickListener {
            openBookingDetails(this, item, it)
        }
    }

    /**
     * Starts the details screen for the tapped item, passing only its id: inside TypeMatch when
     * matches are shown, or inside TypeReservation otherwise, with the other two fields null.
     */
    private fun openBookingDetails(reservationAdapter: MyReservationAdapter, reservation: Booking, view: View) {
        if (showMatches)
            ReservationDetailsActivity.start(
                reservationAdapter.context,
                TypeMatch(reservation.id, null, null)
            )
        else
            ReservationDetailsActivity.start(
                reservationAdapter.context,
                TypeReservation(reservation.id, null, null)
            )
    }

    override fun getItemCount(): Int {
        return if (showMatches) matches.size else reservations.size
    }


}
