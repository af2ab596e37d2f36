/*
 * Lists activities as tappable text views and reports each tap to a `DidTapSubActivityListener`. A
 * tap toggles the view between an outlined yellow look for unselected and a filled look with white
 * text for selected. `onBindViewHolder` resets each row to the outlined look, then toggles the
 * rows whose activity id matches an entry in `selectedActivities`. The selected state is read back
 * only from the view's text color, and the adapter never writes to `selectedActivities`.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.Activity;

import java.util.List;

public class SubActivityRecyclerViewAdapter extends RecyclerView.Adapter<SubActivityRecyclerViewAdapter.SubActivityViewHolder> {

    private List<Activity> activities;
    private DidTapSubActivityListener listener;
    /**
     * May be null, in which case no row starts highlighted.
     */
    private List<Activity> selectedActivities;
    private Context context;

    public SubActivityRecyclerViewAdapter(List<Activity> activities, DidTapSubActivityListener listener, List<Activity> selectedActivities, Context context) {
        this.activities = activities;
        this.listener = listener;
        this.selectedActivities = selectedActivities;
        this.context = context;
    }


    @Override
    public SubActivityRecyclerViewAdapter.SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewSubActivity = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_activity_item, parent, false);
        return new SubActivityRecyclerViewAdapter.SubActivityViewHolder(viewSubActivity);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    // Toggles the view between the outlined and the filled look
    private void applySelectionStyle(TextView textView){
        // The current text color is the state: yellow means outlined, so the view switches to
        // filled, and any other color switches it back to outlined.
        if(ContextCompat.getColor(context, R.color.yellow) == textView.getCurrentTextColor()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_yellow_filled));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.yellow));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_yellow));
        }
    }

    @Override
    public void onBindViewHolder(final SubActivityRecyclerViewAdapter.SubActivityViewHolder holder, int position) {
        final Activity activity = activities.get(position);

        holder.subActivityText.setText(activity.getName());

        // Start from the unselected look, since the view may be recycled
        holder.subActivityText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        holder.subActivityText.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_yellow));

        //Highlight already selected activities
        if(selectedActivities != null){
            // Toggles once per matching entry, so an id listed twice toggles twice and ends in the
            // outlined look.
            for (Activity selectedActivity : selectedActivities) {
                if(activity.getId().equals(selectedActivity.getId())){
                    applySelectionStyle(holder.subActivityText);
                }
            }
        }

        // The look flips before the listener is told, and `selectedActivities` is not updated
        // here, so a later rebind shows whatever that list holds then.
        holder.subActivityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySelectionStyle(holder.subActivityText);
                listener.onActivityTapped(activity);
            }
        });
    }

    public class SubActivityViewHolder extends RecyclerView.ViewHolder {


        TextView subActivityText;


        public SubActivityViewHolder(View itemView) {
            super(itemView);
            subActivityText = itemView.findViewById(R.id.sub_activity_tv);
        }
    }

    public interface DidTapSubActivityListener {
        void onActivityTapped(Activity activity);
    }
}
