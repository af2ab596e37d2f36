/*
 * Swaps the chat screen between three child fragments that share one placeholder: the main chat, a
 * game chat and a web view, each found again by its tag. The main chat is added once, on first
 * creation. showGameChat and showWebView hide it and put a fresh child on top, replacing any
 * earlier one with the same tag. restoreMainChat removes visible game and web-view children and
 * shows the main chat again.
 */
package im.crisp.client.internal.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.R;

public final class ChatContainerFragment extends Fragment {
    /**
     * Tags are the only link back to each child; every lookup and add in this class uses them, so
     * changing one strands fragments restored under the old value.
     */
    private static final String GAME_TAG = "im.crisp.client.chat.game";
    private static final String MAIN_TAG = "im.crisp.client.chat.main";
    private static final String WEBVIEW_TAG = "im.crisp.client.chat.webview";

    private void showMainChat() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        MainChatFragment mainChatFragment = new MainChatFragment();
        transaction.add(R.id.crisp_sdk_fragment_chat_placeholder, mainChatFragment, MAIN_TAG);
        transaction.show(mainChatFragment);
        // commit only schedules the transaction, so a findFragmentByTag right after it won't yet
        // see the main chat.
        transaction.commit();
    }

    /**
     * False when no web-view child exists; isWebViewVisible makes the identical check.
     */
    public boolean hasVisibleWebView() {
        Fragment webViewFragment = getChildFragmentManager().findFragmentByTag(WEBVIEW_TAG);
        return webViewFragment != null && webViewFragment.isVisible();
    }

    public boolean isWebViewVisible() {
        Fragment webViewFragment = getChildFragmentManager().findFragmentByTag(WEBVIEW_TAG);
        return webViewFragment != null && webViewFragment.isVisible();
    }

    public void restoreMainChat() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // When the state is saved the request is dropped, not deferred. showGameChat and showWebView
        // follow the same rule.
        if (childFragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment gameFragment = childFragmentManager.findFragmentByTag(GAME_TAG);
        // A hidden game child is left in place; only a visible one is removed.
        if (gameFragment != null && gameFragment.isVisible()) {
            transaction.remove(gameFragment);
        }
        Fragment webViewFragment = childFragmentManager.findFragmentByTag(WEBVIEW_TAG);
        if (webViewFragment != null && webViewFragment.isVisible()) {
            transaction.remove(webViewFragment);
        }
        Fragment mainFragment = childFragmentManager.findFragmentByTag(MAIN_TAG);
        // Shows the main chat only if it is hidden, as it is after showGameChat or showWebView hid
        // it.
        if (mainFragment != null && !mainFragment.isVisible()) {
            transaction.show(mainFragment);
        }
        transaction.commit();
    }

    public void showGameChat() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment mainFragment = childFragmentManager.findFragmentByTag(MAIN_TAG);
        if (mainFragment != null && mainFragment.isVisible()) {
            // Hidden rather than removed, so the main chat fragment and its state survive for
            // restoreMainChat to show again.
            transaction.hide(mainFragment);
        }
        Fragment gameFragment = childFragmentManager.findFragmentByTag(GAME_TAG);
        // Removed whether visible or not, so after the commit at most one fragment carries this
        // tag.
        if (gameFragment != null) {
            transaction.remove(gameFragment);
        }
        GameChatFragment gameChatFragment = new GameChatFragment();
        transaction.add(R.id.crisp_sdk_fragment_chat_placeholder, gameChatFragment, GAME_TAG);
        transaction.show(gameChatFragment);
        transaction.commit();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.crisp_sdk_fragment_chat, viewGroup, false);
        // A non-null bundle means the child fragment manager is restoring its children, main chat
        // included; adding another here would put a second one in the placeholder.
        if (bundle == null) {
            showMainChat();
        }
        return inflate;
    }

    public void showWebView(String url) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment mainFragment = childFragmentManager.findFragmentByTag(MAIN_TAG);
        if (mainFragment != null && mainFragment.isVisible()) {
            transaction.hide(mainFragment);
        }
        Fragment webViewFragment = childFragmentManager.findFragmentByTag(WEBVIEW_TAG);
        if (webViewFragment != null) {
            transaction.remove(webViewFragment);
        }
        // Each call builds a new fragment for the url; an existing web view is never reused or
        // navigated.
        WebViewChatFragment webViewChatFragment = new WebViewChatFragment(url);
        transaction.add(R.id.crisp_sdk_fragment_chat_placeholder, webViewChatFragment, WEBVIEW_TAG);
        transaction.show(webViewChatFragment);
        transaction.commit();
    }
}
