// Stands in for the support chat SDK's internals (not served by any registry).
// The list of contact channels: a row each.
package im.crisp.client.internal.channels;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.channel.ChannelRegistry.ChannelItem;

import java.util.List;

public final class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ChannelItem> channels;

    public ChannelsAdapter(List<ChannelItem> channels) {
        this.channels = channels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
