/*
 * Shows sport groups as pages, each page holding up to three activities with an icon and a name.
 * The outer list gives one adapter item per page and each inner list gives the activities on that
 * page. bindSports loads each activity's image through Glide into the slot of the same index. It
 * clears the slots past the end of the list so recycled views do not keep old images or names. A
 * single group with a single activity goes into the middle slot instead.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.Activity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SportRecyclerViewAdapter extends RecyclerView.Adapter<SportRecyclerViewAdapter.SportViewHolder> {
    private Context context;
    /**
     * One inner list per page; the empty initial list is replaced by the constructor's argument.
     * The holder has three slots per page.
     */
    private List<List<Activity>> sports = new ArrayList<>();

    public SportRecyclerViewAdapter(List<List<Activity>> sportList, Context context) {
        this.sports = sportList;
        this.context = context;
    }

    private void bindSports(SportViewHolder sportViewHolder, int position) {
        // Only one page holding exactly one activity uses the middle slot, and the other slots
        // keep their inflated state. A lone activity on a page among several goes into slot one.
        if (sports.size() == 1 && sports.get(0).size() == 1) {
            Activity sport = sports.get(position).get(0);
            Glide.with(context).load(sport.getImage()).into(sportViewHolder.iconTwo);
            sportViewHolder.nameTwo.setText(sport.getName());
        } else {
            List<ImageView> icons = new ArrayList<>();
            List<TextView> names = new ArrayList<>();

            icons.add(sportViewHolder.iconOne);
            icons.add(sportViewHolder.iconTwo);
            icons.add(sportViewHolder.iconThree);
            names.add(sportViewHolder.nameOne);
            names.add(sportViewHolder.nameTwo);
            names.add(sportViewHolder.nameThree);

            // Slot i receives activity i; for example, a page of two fills slots one and two.
            for (int i = 0; i <= sports.get(position).size() - 1; i++) {
                Activity activity = sports.get(position).get(i);
                Glide.with(context).load(activity.getImage()).into(icons.get(i));
                names.get(i).setText(activity.getName());
            }
            // Starts at the first unused slot, so with two activities only slot three is cleared.
            // Glide's clear also cancels any pending load left on a recycled view.
            for (int i = sports.get(position).size(); i < icons.size(); i++) {
                Glide.with(context).clear(icons.get(i));
                names.get(i).setText("");
            }
        }
    }

    @NonNull
    @Override
    public SportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_sport_item, parent, false);
        return new SportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportViewHolder holder, int position) {
        bindSports(holder, position);
    }

    @Override
    public int getItemCount() {
        return sports.size();
    }

    /**
     * Holds the three icon-and-name pairs, looked up once per inflated view so that binding does
     * not search the view tree again.
     */
    public class SportViewHolder extends RecyclerView.ViewHolder {

        ImageView iconOne;
        TextView nameOne;
        ImageView iconTwo;
        TextView nameTwo;
        ImageView iconThree;
        TextView nameThree;

        public SportViewHolder(@NonNull View itemView) {
            super(itemView);
            iconOne = itemView.findViewById(R.id.sport_iv1);
            nameOne = itemView.findViewById(R.id.sport_name_tv1);
            iconTwo = itemView.findViewById(R.id.sport_iv2);
            nameTwo = itemView.findViewById(R.id.sport_name_tv2);
            iconThree = itemView.findViewById(R.id.sport_iv3);
            nameThree = itemView.findViewById(R.id.sport_name_tv3);
        }
    }
}
