/*
 * Shows a list of channel items in a RecyclerView over a tappable overlay, with a scale transition
 * on enter and exit. The item list comes from the constructor, is wrapped in a ChannelsAdapter in
 * onAttach, and that adapter is attached to the recycler in onCreateView, so onAttach must run
 * first. A tap on the overlay asks the shared CrispCore to hide the channels.
 */
package im.crisp.client.internal.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.channels.ChannelsAdapter;
import im.crisp.client.internal.channel.ChannelRegistry.ChannelItem;
import im.crisp.client.internal.core.CrispCore;
import im.crisp.client.internal.transition.ScaleTransition;

import java.util.Collections;
import java.util.List;

public final class ChannelsFragment extends Fragment {
    private ChannelsAdapter adapter;
    private final List<ChannelItem> channels;
    private FrameLayout overlay;

    public ChannelsFragment() {
        // The fragment framework uses this no-argument constructor when it re-creates the
        // fragment, so such an instance starts with an empty, immutable list and shows no
        // channels.
        this.channels = Collections.EMPTY_LIST;
    }

    private void bindOverlayClick() {
        // Needs overlay, which is assigned in onCreateView just before this call.
        this.overlay.setOnClickListener(ChannelsFragment::closeChannels);
    }

    public static void closeChannels(View view) {
        dismissChannels(view);
    }

    /**
     * The view argument is unused. Closing always goes through the shared CrispCore instance.
     */
    private static void dismissChannels(View view) {
        CrispCore.getInstance().hideChannels();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.adapter = new ChannelsAdapter(this.channels);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // One instance serves as both the enter and the exit transition.
        ScaleTransition scaleTransition = new ScaleTransition();
        setEnterTransition(scaleTransition);
        setExitTransition(scaleTransition);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.crisp_sdk_fragment_channels, viewGroup, false);
        this.overlay = (FrameLayout) inflate.findViewById(R.id.crisp_sdk_channels_overlay);
        ((RecyclerView) inflate.findViewById(R.id.crisp_sdk_channels_recycler)).setAdapter(this.adapter);
        bindOverlayClick();
        return inflate;
    }

    public ChannelsFragment(List<ChannelItem> list) {
        this.channels = list;
    }
}
