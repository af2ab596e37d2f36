/*
 * Lists vouchers as a name and a discount per row, reusing the participants item layout so both
 * share its two text views. Each discount is formatted in EUR and prefixed with a minus sign. The
 * highlighted flag, fixed at construction, turns both texts purple.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.Voucher;
import com.welritec.anybuddy.tools.Utils;

import java.util.ArrayList;

public class PromoRecyclerViewAdapter extends RecyclerView.Adapter<PromoRecyclerViewAdapter.PromoViewHolder> {
    private ArrayList<Voucher> vouchers;
    private Context context;
    private boolean highlighted;

    public PromoRecyclerViewAdapter(ArrayList<Voucher> vouchers, Context context, boolean highlighted) {
        this.vouchers = vouchers;
        this.context = context;
        this.highlighted = highlighted;
    }

    @NonNull
    @Override
    public PromoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Same layout as the participant rows, so promo lines line up with the reservation lines.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_participants_item, viewGroup, false);
        return new PromoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoViewHolder holder, int position) {
        Voucher voucher = this.vouchers.get(position);
        holder.nameText.setText(voucher.getName());
        // The currency is fixed to EUR for every voucher.
        String promoCurrency = "EUR";
        holder.discountText.setText("- " + Utils.formatPrice(voucher.getDiscountAmount(), promoCurrency));

        // Because highlighted is fixed for the whole adapter, every holder gets the same
        // treatment, so no branch is needed to reset colors on reuse.
        if (this.highlighted) {
            holder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.purpleBuddy));
            holder.discountText.setTextColor(ContextCompat.getColor(this.context, R.color.purpleBuddy));
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView discountText;

        public PromoViewHolder(@NonNull View itemView) {
            super(itemView);
            // In the shared layout the summary view holds the voucher name and the price view
            // holds the discount.
            this.nameText = itemView.findViewById(R.id.summary_object_tv);
            this.discountText = itemView.findViewById(R.id.object_price_tv);
        }
    }
}
