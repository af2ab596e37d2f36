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
import com.welritec.anybuddy.network.models.booking.Options;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat list of options for one characteristic type. An option is highlighted when its id appears
 * in the shared selectedIds list.
 */
public class OptionsRecyclerViewAdapter extends RecyclerView.Adapter<OptionsRecyclerViewAdapter.OptionsViewHolder> {

    /**
     * This adapter always reports idType 2, an empty name and selected true. The arguments are the
     * same whether or not the option is already in selectedIds.
     */
    public interface DidTapCharacteristicsButtonListener {
        void onFilterTapped(int idType, String id, String name, boolean selected);
    }

    private List<Options> options;
    private Context context;
    private  DidTapCharacteristicsButtonListener listener;
    private ArrayList<String> selectedIds;

    public OptionsRecyclerViewAdapter(List<Options> options, Context context, DidTapCharacteristicsButtonListener listener, ArrayList<String> selectedIds) {
        this.options = options;
        this.context = context;
        this.listener = listener;
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filters_item, viewGroup, false);
        return new OptionsViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        final Options option = this.options.get(position);
        holder.filterText.setText(option.getName());
        boolean matchFound = false;
        // Every bind sets both backgrounds, so a recycled holder never keeps an earlier highlight.
        for (String id : this.selectedIds) {
            // selectedIds must hold no null entries. An option with a null id never matches.
            if (id.equals(option.getId())) {
                matchFound = true;
                break;
            }
        }
        if (matchFound) {
            holder.borderView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corner_yellow));
            holder.insideView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.plain_rounded_yellow));
        } else {
            holder.borderView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corner_grey));
            holder.insideView.setBackgroundResource(R.color.white);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsRecyclerViewAdapter.this.listener.onFilterTapped(2, option.getId(), "", true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public class OptionsViewHolder extends RecyclerView.ViewHolder {
        TextView filterText;
        View borderView;
        View insideView;

        /**
         * Click handling is attached per bind in onBindViewHolder, not here.
         */
        public OptionsViewHolder(@NonNull View itemView, DidTapCharacteristicsButtonListener characteristicListener) {
            super(itemView);
            this.filterText = itemView.findViewById(R.id.filter_tv);
            this.borderView = itemView.findViewById(R.id.border_view);
            this.insideView = itemView.findViewById(R.id.inside_view);
        }
    }
}
