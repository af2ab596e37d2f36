/*
 * Shows booking times as rows of up to four tappable text views, one row per inner list of
 * `slots`, and reports the tapped time to a `DidTapTimeButtonListener`. Each `SlotViewHolder`
 * records the default text, background, text color and visibility of its four views when it is
 * created. `onBindViewHolder` restores those defaults before filling the row, so a recycled row
 * never keeps an earlier highlight. Times are parsed with the "yyyy-MM-dd'T'HH:mm" pattern and
 * shown through `DateManager`'s hour-minute format, except the first time of the first row, which
 * is shown as given and stands for the empty selection.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.tools.DateManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SlotRecyclerViewAdapter extends RecyclerView.Adapter<SlotRecyclerViewAdapter.SlotViewHolder> {

    /**
     * Outer index is the adapter position; each inner list holds that row's times in view order,
     * and a row has only four views to fill.
     */
    private List<List<String>> slots;
    private DidTapTimeButtonListener listener;
    /**
     * Either a full time in the parse pattern, or "" meaning the first time of the first row is
     * the selection; it is formatted like the slots before being compared with a view's text.
     */
    private String selectedTime;
    private Context context;

    public SlotRecyclerViewAdapter(Context context, List<List<String>> slots, String selectedTime, DidTapTimeButtonListener listener) {
        this.context = context;
        this.slots = slots;
        this.listener = listener;
        this.selectedTime = selectedTime;
    }


    @Override
    public SlotRecyclerViewAdapter.SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewSlots = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slot_item, parent, false);
        return new SlotRecyclerViewAdapter.SlotViewHolder(viewSlots, listener);
    }
    @Override
    public int getItemCount() {
        return slots.size();
    }

    public class SlotViewHolder extends RecyclerView.ViewHolder {


        TextView timeView1;
        TextView timeView2;
        TextView timeView3;
        TextView timeView4;

        /**
         * The four lists are index-aligned with the order of `collectTimeViews`, so entry 0 of
         * each belongs to `timeView1`; they are filled once and only read afterwards.
         */
        final ArrayList<CharSequence> defaultTexts = new ArrayList<>();
        final ArrayList<Drawable> defaultBackgrounds = new ArrayList<>();
        final ArrayList<ColorStateList> defaultTextColors = new ArrayList<>();
        final ArrayList<Integer> defaultVisibilities = new ArrayList<>();


        public SlotViewHolder(View itemView, DidTapTimeButtonListener listener) {
            super(itemView);
            timeView1 = itemView.findViewById(R.id.time_tv_1);
            timeView2 = itemView.findViewById(R.id.time_tv_2);
            timeView3 = itemView.findViewById(R.id.time_tv_3);
            timeView4 = itemView.findViewById(R.id.time_tv_4);
            // Snapshots the inflated layout's state before any bind changes it, giving
            // `onBindViewHolder` a baseline to reset to.
            for (TextView view : collectTimeViews(this)) {
                defaultTexts.add(view.getText());
                defaultBackgrounds.add(view.getBackground());
                defaultTextColors.add(view.getTextColors());
                defaultVisibilities.add(view.getVisibility());
            }


        }
    }

    /**
     * The order here is the shared index: slot i of a row goes to view i, and the default lists
     * use the same positions.
     */
    private ArrayList<TextView> collectTimeViews(SlotRecyclerViewAdapter.SlotViewHolder holder) {
        ArrayList<TextView> views = new ArrayList<>();
        views.add(holder.timeView1);
        views.add(holder.timeView2);
        views.add(holder.timeView3);
        views.add(holder.timeView4);
        return views;
    }

    @Override
    public void onBindViewHolder(final SlotRecyclerViewAdapter.SlotViewHolder holder, final int position) {
        String time;
        // Slot times are parsed with the "yyyy-MM-dd'T'HH:mm" format.
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());

        // Restores every view to its layout state first, because a recycled holder may still show
        // another row's text, yellow highlight or visibility.
        ArrayList<TextView> views = collectTimeViews(holder);
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setText(holder.defaultTexts.get(i));
            views.get(i).setBackground(holder.defaultBackgrounds.get(i));
            views.get(i).setTextColor(holder.defaultTextColors.get(i));
            views.get(i).setVisibility(holder.defaultVisibilities.get(i));
        }

        // Only views with a matching slot are filled and made visible; for a row of three times,
        // views 0 to 2 are filled and view 3 keeps the visibility the layout gave it.
        for (int i = 0; i <= slots.get(position).size() - 1; i++) {
                time = slots.get(position).get(i);

            // The first time of the first row is displayed as the raw string, without parsing, and
            // it is highlighted only when no time is selected.
            if (i == 0 && position == 0) {
                views.get(0).setText(time);
                if (selectedTime.equals("")) {
                    views.get(0).setBackground(ContextCompat.getDrawable(context, R.drawable.plain_rounded_yellow));
                    views.get(0).setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }
                else {
                    try {

                        // Every other time is parsed and re-rendered in hour-minute form, and that
                        // rendered text is what a tap later sends back.
                        String formattedHour = DateManager.Companion.getHourMinuteFormat()
                                .format(dateFormatter.parse(time));

                        String formattedSelectedTime = "";
                        // `selectedTime` goes through the same parse and format, so the match
                        // below compares displayed text with displayed text.
                        if (!selectedTime.equals("")){
                            formattedSelectedTime = DateManager.Companion.getHourMinuteFormat()
                                    .format(dateFormatter.parse(selectedTime));
                        }
                        views.get(i).setText(formattedHour);

                        if (!formattedSelectedTime.equals("") && views.get(i).getText().equals(formattedSelectedTime)){
                            views.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.plain_rounded_yellow));
                            views.get(i).setTextColor(ContextCompat.getColor(context, R.color.white));
                        }
                    } catch (ParseException e) {
                        System.out.println(e.toString());
                    }

                }
            views.get(i).setVisibility(View.VISIBLE);
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v instanceof TextView) {
                        TextView clickedButton = ((TextView) v);
                        // Identity check: only the first view of row 0 sends "", and every other
                        // view sends its displayed hour-minute text.
                        if(clickedButton == views.get(0) && position == 0){
                            //The first time of the first slot is the start of the whole slot, so no time text is sent back
                            listener.onTimeTapped("");
                        } else {
                            listener.onTimeTapped(clickedButton.getText().toString());
                        }
                    }
                }
            });
        }



    }



    /**
     * Receives "" for the first time of the first row, otherwise the tapped view's formatted time
     * text.
     */
    public interface DidTapTimeButtonListener {
        void onTimeTapped(String hour);
    }
}
