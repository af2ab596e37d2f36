/*
 * Shows characteristic types, each as a title above a nested vertical list of its options, which
 * is driven by an OptionsRecyclerViewAdapter. The listener and the selectedIds list are handed
 * unchanged to every nested adapter, so all nested lists share one selection list and one
 * callback. A new nested adapter and layout manager are built on each bind.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.ResourceCharacteristicTypes;

import java.util.ArrayList;
import java.util.List;

public class ResourcesRecyclerViewAdapter extends RecyclerView.Adapter<ResourcesRecyclerViewAdapter.ResourcesViewHolder> {
    private List<ResourceCharacteristicTypes> resources;
    private Context context;
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private OptionsRecyclerViewAdapter.DidTapCharacteristicsButtonListener listener;
    /**
     * Shared by reference with every nested adapter, so a change made by the owner shows in all of
     * them once they rebind.
     */
    private ArrayList<String> selectedIds;

    public ResourcesRecyclerViewAdapter(List<ResourceCharacteristicTypes> resources, Context context, OptionsRecyclerViewAdapter.DidTapCharacteristicsButtonListener listener, ArrayList<String> selectedIds) {
        this.resources = resources;
        this.context = context;
        this.listener = listener;
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Override
    public ResourcesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_resources_item, viewGroup, false);
        return new ResourcesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResourcesViewHolder holder, int position) {
        // getOptions() must not be null. Only types with more than one option get a title and
        // nested list; with one or none, the title is hidden and the nested list is emptied.
        if (this.resources.get(position).getOptions().size() > 1) {
            holder.titleText.setText(this.resources.get(position).getName());
            holder.titleText.setVisibility(View.VISIBLE);
            // A fresh adapter on each bind recomputes the selection styling from selectedIds
            // whenever this row is rebound.
            OptionsRecyclerViewAdapter adapter = new OptionsRecyclerViewAdapter(this.resources.get(position).getOptions(), this.context, this.listener, this.selectedIds);
            // A new layout manager replaces whatever a recycled holder held before.
            LinearLayoutManager layoutmanager = new LinearLayoutManager(holder.optionsList.getContext(),
                    RecyclerView.VERTICAL,
                    false);
            holder.optionsList.setLayoutManager(layoutmanager);
            holder.optionsList.setAdapter(adapter);
        } else {
            holder.titleText.setVisibility(View.GONE);
            // Clearing the adapter stops a recycled holder from still showing the options of a
            // previous type.
            holder.optionsList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every type, including those with one option or none, which still take a row with
        // a hidden title.
        return this.resources.size();
    }

    public class ResourcesViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView optionsList;

        public ResourcesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.resource_title);
            this.optionsList = itemView.findViewById(R.id.resources_rv);

        }
    }
}
