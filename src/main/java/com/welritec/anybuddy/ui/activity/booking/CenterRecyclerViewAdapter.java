/*
 * Shows a list of centers as cards in a RecyclerView. The constructor takes the list, a tap
 * listener and a Context, then asks the application's component to inject the UserManager. Binding
 * a card loads the header photo through Glide and fills in rating, name, distance, neighborhood
 * and description. It also shows a heart when the user manager's centers map holds the center's
 * id, and styles the availability button by whether the center has time slots. Tapping the photo
 * or an active availability button passes the center to the listener, and setCenters swaps the
 * list and redraws every row.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.MyApp;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.bumptech.glide.Glide;

import java.util.List;

public class CenterRecyclerViewAdapter extends RecyclerView.Adapter<CenterRecyclerViewAdapter.CenterViewHolder> {

    /**
     * Replaced wholesale by setCenters; every read goes through this field, so after a swap the
     * counts and binds follow the new list.
     */
    private List<CenterV2> centers;
    /**
     * Receives the tapped center from both the photo and the availability button.
     */
    private DidTapSeeMoreButtonListener seeMoreListener;
    /**
     * Used for Glide loads and for resolving strings, colours and drawables during binding.
     */
    private Context context;
    /**
     * Package-private so the injector can assign it; it stays null until the inject call in the
     * constructor runs.
     */
    UserManager userManager;

    public CenterRecyclerViewAdapter (List<CenterV2> centers, DidTapSeeMoreButtonListener seeMoreListener, Context context) {
        this.centers = centers;
        this.seeMoreListener = seeMoreListener;
        this.context = context;
        // Injection must run here, before any bind, because onBindViewHolder reads userManager to
        // decide whether the heart is shown.
        MyApp.getAppComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(CenterViewHolder holder, final int position) {
        // Loads the header photo's 840x420 variant into the background image on every bind, so a
        // recycled card always gets the image of its new center.
        Glide.with(context).load(centers.get(position).getHeaderPhoto().getThe840X420()).into(holder.backgroundImage);
        holder.ratingText.setText(String.valueOf(centers.get(position).getRating()));
        // The count is wrapped in parentheses: a count of 12 shows as "(12)".
        holder.ratingCountText.setText("(" + centers.get(position).getRatingCount() + ")");
        holder.nameText.setText(centers.get(position).getName());
        // The distance is divided by 1000 as a double, so a value of 1500 shows as "1.5 km" and
        // 2000 shows as "2.0 km".
        holder.distanceText.setText((centers.get(position).getDistance().doubleValue() / 1000) + " km");
        holder.locationText.setText(centers.get(position).getNeighborhoodName());
        holder.descriptionText.setText(centers.get(position).getShortDescription());
        // The heart is hidden when the user's centers map is empty or lacks this center's id, and
        // shown only when the id is a key. Both branches set visibility, so a recycled card never
        // keeps the previous center's heart.
        if(userManager.getCenters().isEmpty() || !userManager.getCenters().containsKey(centers.get(position).getId())){
            holder.heartImage.setVisibility(View.INVISIBLE);
        }else{
            holder.heartImage.setVisibility(View.VISIBLE);
        }
        // The click handler reads the list at the position captured during this bind.
        holder.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeMoreListener.onSeeMoreButtonTapped(centers.get(position));
            }
        });
        // With at least one time slot the button is styled as active and opens the center; with
        // none it is grey and shows the no-availability text.
        if (centers.get(position).getTimeSlots().size() > 0) {
            holder.seeAvailabilitiesText.setText(context.getString(R.string.see_availabilities));
            holder.seeAvailabilitiesText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.seeAvailabilitiesText.setBackground(ContextCompat.getDrawable(context, R.drawable.plain_rounded_yellow));
            holder.seeAvailabilitiesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMoreListener.onSeeMoreButtonTapped(centers.get(position));
                }
            });
        } else {
            holder.seeAvailabilitiesText.setText(context.getString(R.string.no_availabilities));
            holder.seeAvailabilitiesText.setTextColor(ContextCompat.getColor(context, R.color.grey));
            holder.seeAvailabilitiesText.setBackground(ContextCompat.getDrawable(context, R.drawable.plain_rounded_no_availability_grey));
            // Clearing the listener matters because holders are recycled: without it, a card
            // reused from a center that had slots would still respond to taps.
            holder.seeAvailabilitiesText.setOnClickListener(null);
        }
    }

    @Override
    public CenterViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_center_item, parent, false);
        return new CenterViewHolder(v);
    }

    /**
     * Replaces the list and redraws every row; the new list is held by reference like the
     * constructor's.
     */
    public void setCenters(List<CenterV2> centers) {
        this.centers = centers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }

    public class CenterViewHolder extends RecyclerView.ViewHolder {
        ImageView backgroundImage;
        TextView ratingText;
        TextView ratingCountText;
        TextView nameText;
        TextView distanceText;
        TextView locationText;
        TextView descriptionText;
        TextView seeAvailabilitiesText;
        ImageView heartImage;
        /**
         * Every view is looked up once when the holder is created, so binding only sets values on
         * these cached references.
         */
        public CenterViewHolder(View itemView) {
            super(itemView);
            backgroundImage = (ImageView)itemView.findViewById(R.id.center_background_iv);
            ratingText = (TextView)itemView.findViewById(R.id.center_rating_tv);
            ratingCountText = (TextView)itemView.findViewById(R.id.center_rating_count_tv);
            nameText = (TextView)itemView.findViewById(R.id.center_tv);
            distanceText = (TextView)itemView.findViewById(R.id.center_distance_tv);
            descriptionText = (TextView)itemView.findViewById(R.id.center_description_tv);
            locationText = (TextView)itemView.findViewById(R.id.center_location_tv);
            seeAvailabilitiesText = (TextView)itemView.findViewById(R.id.see_availabilities_tv);
            heartImage = (ImageView)itemView.findViewById(R.id.center_heart_iv);
        }
    }

    /**
     * Implemented by the screen that hosts the list; it is called with the center whose photo or
     * availability button was tapped.
     */
    public interface DidTapSeeMoreButtonListener {
        void onSeeMoreButtonTapped(CenterV2 centerV2);
    }
}
