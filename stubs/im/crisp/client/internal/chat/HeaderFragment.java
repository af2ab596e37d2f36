// Stands in for the support chat SDK's internals (not served by any registry).
// The chat's header: a fragment with no view of its own here, so there is no title or tab to show.
package im.crisp.client.internal.chat;

import androidx.fragment.app.Fragment;

public final class HeaderFragment extends Fragment {
    public enum Tab {
        CHAT, HELPDESK
    }

    public void selectTab(Tab tab) {
    }

    public void setTitle(String title) {
    }

    public void showDefaultTitle() {
    }

    public void showWebViewTitle() {
    }
}
