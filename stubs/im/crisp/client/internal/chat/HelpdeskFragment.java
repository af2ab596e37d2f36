// Stands in for the support chat SDK's internals (not served by any registry).
// The helpdesk: its articles come from the SDK's server, which can't be had here, so it is empty.
package im.crisp.client.internal.chat;

import androidx.fragment.app.Fragment;

import im.crisp.client.internal.conversation.ConversationState.HelpdeskRequest;

public final class HelpdeskFragment extends Fragment {
    public void showHome() {
    }

    public void openSection(HelpdeskRequest section) {
    }
}
