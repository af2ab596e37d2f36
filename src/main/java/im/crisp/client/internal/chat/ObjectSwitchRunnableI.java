/*
 * Wraps one of three actions as a Runnable, picked by selector. 0 closes a web-view chat through
 * its listener, 1 scrolls a messages view to its end, and any other value shows media on a
 * ContentFragment; the target's type must match the selector or the cast in run throws.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableI implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableI(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                WebViewChatFragment.CoreListener.closeWebView((WebViewChatFragment.CoreListener) this.target);
                return;
            case 1:
                MessagesView.ScrollCallback.scrollToEnd((MessagesView.ScrollCallback) this.target);
                return;
            default:
                ContentFragment.invokeShowMedia((ContentFragment) this.target);
                return;
        }
    }
}
