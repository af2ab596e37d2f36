/*
 * Feeds a RecyclerView one smiley row per item of the list given at construction. Each row is a
 * SmileyViewHolder inflated from the smiley row layout, and binding hands it the item at that
 * position to show and react to.
 */
package im.crisp.client.internal.smileys;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.emoji.SmileyItem;

import java.util.List;

public final class SmileyAdapter extends RecyclerView.Adapter<SmileyViewHolder> {
    private final List<SmileyItem> smileys;

    public SmileyAdapter(List<SmileyItem> list) {
        this.smileys = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.smileys.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SmileyViewHolder smileyViewHolder, int position) {
        smileyViewHolder.bind(this.smileys.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SmileyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SmileyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crisp_sdk_row_smiley, viewGroup, false));
    }
}
