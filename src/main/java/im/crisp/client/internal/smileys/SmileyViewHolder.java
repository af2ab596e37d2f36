/*
 * Shows one smiley as an icon button in a recycler row and, when tapped, passes that smiley to the
 * shared ClientCore through selectSmiley. The ripple color is set once, when the holder is
 * created, while the icon and click listener are set on each bind.
 */
package im.crisp.client.internal.smileys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.core.ClientCore;
import im.crisp.client.internal.emoji.SmileyItem;
import im.crisp.client.internal.theme.ColorStateUtils;
import im.crisp.client.internal.util.ThemeHelper;

final class SmileyViewHolder extends RecyclerView.ViewHolder {
    private final MaterialButton button;

    public SmileyViewHolder(View view) {
        super(view);
        this.button = (MaterialButton) view.findViewById(R.id.crisp_sdk_smiley_img);
        this.button.setRippleColor(ColorStateUtils.fromColor(ThemeHelper.settings.getThemeColor().getRegular(view.getContext())));
    }

    public void bind(SmileyItem smileyItem) {
        this.button.setIconResource(smileyItem.getDrawableResId(this.itemView.getContext()));
        // Replaces the listener left by any earlier item, so a reused row sends its new smiley.
        this.button.setOnClickListener(view -> onSmileyClick(smileyItem, view));
    }

    private static void onSmileyClick(SmileyItem smileyItem, View view) {
        ClientCore.getInstance().selectSmiley(smileyItem);
    }
}
