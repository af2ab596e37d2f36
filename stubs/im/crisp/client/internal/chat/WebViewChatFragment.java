// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.chat;

import androidx.fragment.app.Fragment;

public final class WebViewChatFragment extends Fragment {
    private final String url;

    public WebViewChatFragment(String url) {
        this.url = url;
    }
}
