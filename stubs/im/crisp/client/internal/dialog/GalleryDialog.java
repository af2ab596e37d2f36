// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.dialog;

import androidx.fragment.app.DialogFragment;

import im.crisp.client.internal.media.GalleryItem;

public final class GalleryDialog extends DialogFragment {
    public static GalleryDialog create(GalleryItem gallery) {
        return new GalleryDialog();
    }
}
