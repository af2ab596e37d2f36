/*
 * Horizontal list of one center's time slots. Each row shows the slot's start hour and its lowest
 * service discount price, formatted and tinted with the color it was given. A tap names the row
 * view for a transition and reports the center and slot through BookingListAdapter's listener. The
 * slot list is read from the center once, when the adapter is constructed.
 */
package com.welritec.anybuddy.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.ServicesAvailabilities;
import com.welritec.anybuddy.network.models.booking.TimeSlots;
import com.welritec.anybuddy.tools.DateManager;
import com.welritec.anybuddy.ui.custom.MyTextView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

    private Context context;
    private List<TimeSlots> slots;
    private BookingListAdapter.BookingListListener listener;
    private CenterV2 center;
    private int color;

    TimeSlotAdapter(Context context, BookingListAdapter.BookingListListener listener, CenterV2 center, int color) {
        this.context = context;
        this.listener = listener;
        this.center = center;
        // The center's slot list is kept by reference and must be non-null, because getItemCount
        // calls size on it. BookingListAdapter creates this adapter only when that list is
        // non-empty.
        this.slots = center.getTimeSlots();
        this.color = color;
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from((parent.getContext()))
                .inflate(R.layout.row_booking_slot_list, parent, false);
        return new TimeSlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        TimeSlots slot = slots.get(position);
        if (slot != null) {
            // If the start date fails to parse, the hour text is cleared, but price and click
            // handling are still bound.
            try {
                // Parses the ISO local date-time string and shows only hour and minute.
                Date startDate = DateManager.Companion.getIsoLocalDateTimeFormat().parse(slot.getStartDate());
                holder.startHourText.setText(DateManager.Companion.getHourMinuteFormat().format(startDate));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.startHourText.setText("");
            }
            String price = TimeSlots.getFormattedPrice(this.getLowestPrice(slot));
            holder.priceText.setText(price);
            holder.priceText.setBackgroundTintList(ColorStateList.valueOf(color));
            holder.priceText.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                onSlotClicked(holder, slot, view);
            });
        }
    }

    private void onSlotClicked(TimeSlotViewHolder holder, TimeSlots slot, View view) {
        // The transition name is set on the tapped row before the listener runs, so the listener's
        // side can refer to that view by this name.
        ViewCompat.setTransitionName(holder.itemView, "selectedSlot");
        listener.onTimeSlotSelected(center, slot);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    class TimeSlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView startHourText;
        MyTextView priceText;

        TimeSlotViewHolder(View itemView) {
            super(itemView);
            startHourText = (MyTextView) itemView.findViewById(R.id.startHourTextView);
            priceText = (MyTextView) itemView.findViewById(R.id.booking_slot_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

    }

    /**
     * Collects each service's discount price and returns the smallest, e.g. 1500, 1200 and 1800
     * give 1200. An empty service list makes Collections.min throw NoSuchElementException, and a
     * null price fails during comparison.
     */
    private Integer getLowestPrice(TimeSlots slot) {
        List<Integer> prices = new ArrayList<>();
        for (ServicesAvailabilities serviceAvailability : slot.services) prices.add(serviceAvailability.getDiscountPrice());
        return Collections.min(prices);
    }
}
