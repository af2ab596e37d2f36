/*
 * Shows a row of dates in a RecyclerView, each as a weekday name, a day number and a short month.
 * The row matching the selected date is highlighted in yellow with a white day number; all other
 * rows are black. Tapping a row passes its date to the listener. setSelectedDate changes the
 * highlight by redrawing every row, so the listener or caller is what moves the selection.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DateRecyclerViewAdapter extends RecyclerView.Adapter<DateRecyclerViewAdapter.DateViewHolder> {

    private List<Date> dates;
    private DidTapDateButtonListener listener;
    private Date selectedDate;
    /**
     * The three formats use the default locale, giving for example "Monday", "7" and "Jan" in
     * English. The day number has no leading zero.
     */
    private SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE");
    private SimpleDateFormat dayNumberFormat = new SimpleDateFormat("d");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
    private Context context;

    /**
     * The selected date is compared by formatted text, so it need not be one of the listed Date
     * objects.
     */
    public DateRecyclerViewAdapter(Context context, List<Date> dates, DidTapDateButtonListener listener, Date selectedDate) {
        this.context = context;
        this.dates = dates;
        this.listener = listener;
        this.selectedDate = selectedDate;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, final int position) {
        holder.dayText.setText(dayNameFormat.format(dates.get(position)));
        holder.dayNumberText.setText(dayNumberFormat.format(dates.get(position)));
        holder.monthText.setText(monthFormat.format(dates.get(position)));
        // The same comparison is made on every pass and yields the same result each time, so the
        // outcome depends only on this row's texts. The loop does not run when dates is empty.
        for (int i=0;i<=dates.size()-1;i++) {
            // A row counts as selected when its day number and month text equal those of
            // selectedDate. The year and weekday are not compared, so a date on the same day and
            // month in another year also matches. Both branches set every colour and background,
            // so recycled rows never keep a previous highlight.
            if (holder.dayNumberText.getText().equals(dayNumberFormat.format(selectedDate)) && holder.monthText.getText().equals(monthFormat.format(selectedDate))) {
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                holder.dayNumberText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.monthText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                holder.dayNumberText.setBackground(ContextCompat.getDrawable(context, R.drawable.yellow_radius));
            } else {
                holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.dayNumberText.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.monthText.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.dayNumberText.setBackground(ContextCompat.getDrawable(context, R.drawable.white));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap always reports buttonPressed as false, using the position captured
                // during this bind.
                listener.onDateTapped(dates.get(position), false);
            }
        });
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_item, parent, false);
        return new DateViewHolder(v);
    }

    /**
     * Only the field changes here; calling notifyDataSetChanged is what makes every row recheck
     * its highlight.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        TextView dayNumberText;
        TextView monthText;
        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView)itemView.findViewById(R.id.day_tv);
            dayNumberText = (TextView)itemView.findViewById(R.id.day_number_tv);
            monthText = (TextView)itemView.findViewById(R.id.month_tv);
        }
    }

    public interface DidTapDateButtonListener {
        void onDateTapped(Date date, Boolean buttonPressed);
    }
}
