/*
 * Shows a list of filters as radio-style rows in a RecyclerView, each showing a filter name. The
 * selected row gets yellow circles and every other row gets a grey border with a white inside.
 * Filters are matched by value rather than by name. Taps and the binding of the selected row both
 * go through dispatchFilterSelection. setSelectedFilter moves the highlight and redraws every row,
 * which also notifies the listener again for the newly selected row.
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

import java.util.ArrayList;
import java.util.List;

public class FiltersRecyclerViewAdapter extends RecyclerView.Adapter<FiltersRecyclerViewAdapter.FiltersViewHolder> {

    /**
     * filterNames and filterValues are parallel lists: index i holds the label and value of the
     * same filter. The row count comes from filterNames, so filterValues must be at least as long.
     */
    private List<String> filterNames = new ArrayList<>();
    private List<String> filterValues = new ArrayList<>();
    private String selectedFilter;
    private DidTapFilterButtonListener listener;
    private Context context;
    /**
     * Only decides the mode number passed to the listener; it is not used by the binding logic.
     */
    private Boolean multiSelect;

    /**
     * The lists passed in replace the empty ones created by the field initialisers.
     */
    public FiltersRecyclerViewAdapter(List<String> filterNames, List<String> filterValues, Context context, String selectedFilter, DidTapFilterButtonListener listener, Boolean multiSelect) {
        this.filterNames = filterNames;
        this.filterValues = filterValues;
        this.context = context;
        this.selectedFilter = selectedFilter;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    private void dispatchFilterSelection(int position, boolean buttonPressed) {
        // The sectionType passed to the listener is 1 for single selection and 0 for multi-select.
        int filterMode = !multiSelect ? 1 : 0;
        // Tapping an unselected filter reports shouldUpdate as true. Tapping the one already
        // selected reports false.
        if (!filterValues.get(position).equals(selectedFilter)) {
            listener.onFilterTapped(filterMode, filterValues.get(position), filterNames.get(position), buttonPressed);
        } else {
            listener.onFilterTapped(filterMode, filterValues.get(position), filterNames.get(position), false);
        }
    }

    @Override
    public void onBindViewHolder(FiltersViewHolder holder, final int position) {
        holder.filterText.setText(filterNames.get(position));
        // The value, not the name, decides selection; a null selectedFilter matches no row.
        if (filterValues.get(position).equals(selectedFilter)) {
            holder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_yellow));
            holder.insideView.setBackground(ContextCompat.getDrawable(context, R.drawable.plain_circle_yellow));
            // Binding the selected row also notifies the listener with shouldUpdate false. The
            // listener is therefore called on every redraw of that row and must handle repeats.
            dispatchFilterSelection(position, false);
        }
        // The handler uses the position captured during this bind and always passes buttonPressed
        // as true.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchFilterSelection(position, true);
            }
        });
        // Applies the unselected style only when the row is not selected. Because each row gets
        // exactly one of the two styles, a recycled holder never keeps its old highlight.
        if (!filterValues.get(position).equals(selectedFilter)) {
            holder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_grey));
            holder.insideView.setBackground(ContextCompat.getDrawable(context, R.drawable.plain_circle_white));
        }
    }

    @Override
    public FiltersViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filters_item, parent, false);
        return new FiltersViewHolder(v, this.listener);
    }

    /**
     * filterName is not stored; only the value is used for matching.
     */
    public void setSelectedFilter (String filterName, String filterValue) {
        this.selectedFilter = filterValue;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filterNames.size();
    }

    public class FiltersViewHolder extends RecyclerView.ViewHolder {
        TextView filterText;
        View borderView;
        View insideView;
        public FiltersViewHolder(View itemView, DidTapFilterButtonListener delegate) {
            super(itemView);
            filterText = (TextView)itemView.findViewById(R.id.filter_tv);
            borderView = itemView.findViewById(R.id.border_view);
            insideView = itemView.findViewById(R.id.inside_view);
        }
    }

    /**
     * Implemented within this package by the screen that hosts the filters. sectionType carries
     * the selection mode, and filterValue and filterName describe the row.
     */
    interface DidTapFilterButtonListener {
        void onFilterTapped(int sectionType, String filterValue, String filterName, boolean shouldUpdate);
    }
}
