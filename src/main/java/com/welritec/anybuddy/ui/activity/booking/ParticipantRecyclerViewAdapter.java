/*
 * Builds reservation summary rows: one row per place entry when the reservation has places,
 * otherwise a single row for the whole reservation. Prices are formatted in the centre's currency,
 * falling back to EUR when the centre or its currency is null. The showPlaces flag chooses between
 * a per-place breakdown (count, name, unit price and line total) and the reservation's name with
 * its price.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.Places;
import com.welritec.anybuddy.network.models.booking.Reservation;
import com.welritec.anybuddy.tools.Utils;

public class ParticipantRecyclerViewAdapter extends RecyclerView.Adapter<ParticipantRecyclerViewAdapter.ParticipantViewHolder> {
    private Context context;
    private Reservation reservation;
    /**
     * Chooses the per-place breakdown over the single name-and-price line.
     */
    private boolean showPlaces;

    public ParticipantRecyclerViewAdapter(Context context, Reservation reservation, boolean showPlaces) {
        this.context = context;
        this.reservation = reservation;
        this.showPlaces = showPlaces;
    }

    @NonNull
    @Override
    public ParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_participants_item, viewGroup, false);
        return new ParticipantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantViewHolder holder, int position) {
        // Empty placeholder that stays in use when the reservation has no places.
        Places place = new Places();
        // Starts from the reservation's total in cents; it is replaced by the place price when
        // places exist.
        int reservationPrice = this.reservation.getPriceCents();
        String reservationCurrency = "EUR";
        if (this.reservation.getCenter() != null && this.reservation.getCenter().getCurrency() != null) {
            reservationCurrency = this.reservation.getCenter().getCurrency();
        }
        if (this.reservation.getPlaces() != null && !this.reservation.getPlaces().isEmpty()) {
            // Position indexes the places list, which matches getItemCount returning its size in
            // this case.
            place = this.reservation.getPlaces().get(position);
            // Prices of zero or below become 0, so a price of -100 is shown as 0.
            if (place.getPrice() > 0) {
                reservationPrice = place.getPrice();
            } else {
                reservationPrice = 0;
            }
        }
        if (this.showPlaces) {
            holder.summaryText.setText(place.getNbPlace() + "x " + place.getPlaceName() + " / " + Utils.formatPrice(reservationPrice, reservationCurrency));
            // The line total uses the unclamped place price: a price of 1500 with 2 places passes
            // 3000 to formatPrice.
            holder.priceText.setText(Utils.formatPrice(place.getPrice() * place.getNbPlace(), reservationCurrency));
        } else {
            // Fallback label, "1 " followed by the field string, used when the reservation has no
            // name.
            String reservationName = "1 " + this.context.getString(R.string.field);
            if (this.reservation.getName() != null) {
                reservationName = this.reservation.getName();
            }
            holder.summaryText.setText(reservationName);
            holder.priceText.setText(Utils.formatPrice(reservationPrice, reservationCurrency));
        }
    }

    @Override
    public int getItemCount() {
        // Without places, one row stands for the whole reservation.
        if (this.reservation.getPlaces() != null && !this.reservation.getPlaces().isEmpty()) {
            return this.reservation.getPlaces().size();
        }
        return 1;
    }

    public class ParticipantViewHolder extends RecyclerView.ViewHolder {
        TextView summaryText;
        TextView priceText;

        public ParticipantViewHolder(@NonNull View itemView) {
            super(itemView);
            this.summaryText = itemView.findViewById(R.id.summary_object_tv);
            this.priceText = itemView.findViewById(R.id.object_price_tv);
        }
    }
}
