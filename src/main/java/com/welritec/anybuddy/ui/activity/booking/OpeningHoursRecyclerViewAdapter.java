/*
 * Shows one row per key of a map from day keys to opening times, with rows ordered by sorting the
 * keys as strings. Each row shows the day's name, then either the open–close span or a closed
 * label, and a circle whose background marks which of the two cases applied. The map is read again
 * on every bind and its size sets the row count, so any change to it needs a notify call on the
 * adapter before the list reflects it. Day names come from getDayName, which only recognises the
 * keys "1" to "7".
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.OpeningTime;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

public class OpeningHoursRecyclerViewAdapter extends RecyclerView.Adapter<OpeningHoursRecyclerViewAdapter.OpeningHoursViewHolder> {
    /**
     * Keys are day numbers held as strings; a key mapped to null is shown as a closed day.
     */
    private Map<String, OpeningTime> openingTimes;
    private Context context;

    public OpeningHoursRecyclerViewAdapter(Map<String, OpeningTime> openingTimes, Context context) {
        this.openingTimes = openingTimes;
        this.context = context;
    }

    @NonNull
    @Override
    public OpeningHoursViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_opening_hours_item, viewGroup, false);
        return new OpeningHoursViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpeningHoursViewHolder holder, int position) {
        // Convert to a TreeSet and Back to an ArrayList to get sorted days of the week
        TreeSet<String > sortedItems = new TreeSet<>(openingTimes.keySet());
        // The order is by string comparison, so "1" to "7" run Monday first, but a key such as
        // "10" would sort before "2". The sort is rebuilt on every bind.
        ArrayList<String> daysOfWeeks = new ArrayList<>(sortedItems);
        // Position indexes the sorted key list, which lines up with getItemCount returning the map
        // size; a present key with a null value takes the closed branch below.
        OpeningTime openingTime = this.openingTimes.get(daysOfWeeks.get(position));

        holder.dayText.setText(getDayName(daysOfWeeks.get(position)));
        if (openingTime != null) {
            holder.timeSlotsText.setText(openingTime.getOpen() + " - " + openingTime.getClose());
            // Restores the background saved when the holder was created, because a recycled holder
            // may still show the yellow circle from a closed day.
            holder.circleView.setBackground(holder.defaultCircleBackground);
        } else {
            holder.timeSlotsText.setText(context.getString(R.string.closed));
            holder.circleView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_yellow));
        }
    }

    @Override
    public int getItemCount() {
        return this.openingTimes.size();
    }

    public class OpeningHoursViewHolder extends RecyclerView.ViewHolder {
        View circleView;
        Drawable defaultCircleBackground;
        TextView dayText;
        TextView timeSlotsText;

        public OpeningHoursViewHolder(@NonNull View itemView) {
            super(itemView);
            this.circleView = itemView.findViewById(R.id.opening_hours_circle_iv);
            // Captured before any bind changes it, so onBindViewHolder can put it back on reuse.
            this.defaultCircleBackground = this.circleView.getBackground();
            this.dayText = itemView.findViewById(R.id.opening_hours_day_tv);
            this.timeSlotsText = itemView.findViewById(R.id.opening_hours_time_slots_tv);
        }
    }

    /**
     * Maps "1" (Monday) through "7" (Sunday) to localized names; any other key yields an empty
     * string, so that row shows no day name.
     */
    private String getDayName(String key) {
        switch (key) {
            case "1":
                return this.context.getString(R.string.monday);
            case "2":
                return this.context.getString(R.string.tuesday);
            case "3":
                return this.context.getString(R.string.wednesday);
            case "4":
                return this.context.getString(R.string.thursday);
            case "5":
                return this.context.getString(R.string.friday);
            case "6":
                return this.context.getString(R.string.saturday);
            case "7":
                return this.context.getString(R.string.sunday);
            default:
                return "";
        }
    }
}
