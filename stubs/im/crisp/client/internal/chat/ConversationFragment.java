// Stands in for the support chat SDK's internals (not served by any registry).
// A conversation fragment that nothing here shows; its handlers have nothing to act on.
package im.crisp.client.internal.chat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ConversationFragment extends Fragment {
    public static void onCloseClick(ConversationFragment fragment, View view) {
    }

    public static void onFragmentResult(ConversationFragment fragment, Bundle result) {
    }
}
