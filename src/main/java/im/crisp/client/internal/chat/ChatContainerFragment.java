package im.crisp.client.internal.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import im.crisp.client.R;

/**
 * Hosts the main, game and web-view chat screens in one placeholder. Each is found by its tag, so
 * every tag should map to a single live fragment.
 */
public final class ChatContainerFragment extends Fragment {
    private static final String GAME_TAG = "im.crisp.client.chat.game";
    private static final String MAIN_TAG = "im.crisp.client.chat.main";
    private static final String WEBVIEW_TAG = "im.crisp.client.chat.webview";

    private void showMainChat() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        a_2 transaction = new a_2(childFragmentManager);
        MainChatFragment mainChatFragment = new MainChatFragment();
        transaction.c(R.id.crisp_sdk_fragment_chat_placeholder, mainChatFragment, MAIN_TAG, 1);
        transaction.n(mainChatFragment);
        transaction.h();
    }

    public boolean hasVisibleWebView() {
        // A fragment that exists but is not visible counts as false here.
        Fragment webViewFragment = getChildFragmentManager().D(WEBVIEW_TAG);
        return webViewFragment != null && webViewFragment.isVisible();
    }

    public boolean isWebViewVisible() {
        Fragment webViewFragment = getChildFragmentManager().D(WEBVIEW_TAG);
        return webViewFragment != null && webViewFragment.isVisible();
    }

    public void restoreMainChat() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // When P() is true the request is dropped, not deferred. showGameChat and showWebView
        // follow the same rule.
        if (childFragmentManager.P()) {
            return;
        }
        a_2 transaction = new a_2(childFragmentManager);
        // Game and web-view fragments are handled only while visible, and the main chat only while
        // not visible.
        Fragment gameFragment = childFragmentManager.D(GAME_TAG);
        if (gameFragment != null && gameFragment.isVisible()) {
            transaction.l(gameFragment);
        }
        Fragment webViewFragment = childFragmentManager.D(WEBVIEW_TAG);
        if (webViewFragment != null && webViewFragment.isVisible()) {
            transaction.l(webViewFragment);
        }
        Fragment mainFragment = childFragmentManager.D(MAIN_TAG);
        if (mainFragment != null && !mainFragment.isVisible()) {
            transaction.n(mainFragment);
        }
        transaction.h();
    }

    public void showGameChat() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.P()) {
            return;
        }
        a_2 transaction = new a_2(childFragmentManager);
        // The main chat is handled only while visible, and any existing game fragment before the
        // new one is added under the same tag. Every call creates a fresh GameChatFragment.
        Fragment mainFragment = childFragmentManager.D(MAIN_TAG);
        if (mainFragment != null && mainFragment.isVisible()) {
            transaction.k(mainFragment);
        }
        Fragment gameFragment = childFragmentManager.D(GAME_TAG);
        if (gameFragment != null) {
            transaction.l(gameFragment);
        }
        GameChatFragment gameChatFragment = new GameChatFragment();
        transaction.c(R.id.crisp_sdk_fragment_chat_placeholder, gameChatFragment, GAME_TAG, 1);
        transaction.n(gameChatFragment);
        transaction.h();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.crisp_sdk_fragment_chat, viewGroup, false);
        // Only on first creation. After a restore, the child fragment manager brings back its own
        // fragments, and adding again would create a second main chat under the same tag.
        if (bundle == null) {
            showMainChat();
        }
        return inflate;
    }

    /**
     * Always creates a new WebViewChatFragment for url, even if one is already showing; any
     * existing one is handled first.
     */
    public void showWebView(String url) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.P()) {
            return;
        }
        a_2 transaction = new a_2(childFragmentManager);
        Fragment mainFragment = childFragmentManager.D(MAIN_TAG);
        if (mainFragment != null && mainFragment.isVisible()) {
            transaction.k(mainFragment);
        }
        Fragment webViewFragment = childFragmentManager.D(WEBVIEW_TAG);
        if (webViewFragment != null) {
            transaction.l(webViewFragment);
        }
        WebViewChatFragment webViewChatFragment = new WebViewChatFragment(url);
        transaction.c(R.id.crisp_sdk_fragment_chat_placeholder, webViewChatFragment, WEBVIEW_TAG, 1);
        transaction.n(webViewChatFragment);
        transaction.h();
    }
}
