/*
 * Shows a list of amenities in a RecyclerView, one row per amenity, with each row showing only the
 * amenity's name. The constructor keeps the list it is given, and both getItemCount and
 * onBindViewHolder read that same list. The row count is therefore always the list's current size,
 * and a bound position indexes straight into it.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.Amenity;

import java.util.List;

public class AmenitiesRecyclerViewAdapter extends RecyclerView.Adapter<AmenitiesRecyclerViewAdapter.AmenitiesViewHolder> {

    /**
     * Held by reference and never replaced, because the adapter has no setter.
     */
    private List<Amenity> amenities;

    public AmenitiesRecyclerViewAdapter(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    @Override
    public void onBindViewHolder(AmenitiesViewHolder holder, final int position) {
        holder.nameText.setText(amenities.get(position).getName());
    }

    @Override
    public AmenitiesRecyclerViewAdapter.AmenitiesViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_amenities_item, parent, false);
        return new AmenitiesRecyclerViewAdapter.AmenitiesViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    public class AmenitiesViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        public AmenitiesViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once, when the holder is created, so binding a recycled
            // row only sets its text.
            nameText = (TextView)itemView.findViewById(R.id.amenities_tv);
        }
    }
}
