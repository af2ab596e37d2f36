// Stands in for the support chat SDK's internals (not served by any registry).
// An overlay fragment that nothing here shows.
package im.crisp.client.internal.chat;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class OverlayFragment extends Fragment {
    public static void onOverlayClick(OverlayFragment fragment, View view) {
    }
}
