/*
 * Wraps one of four actions as a Runnable, picked by selector. 0 refreshes a MainChatFragment
 * listener's availability, 1 reports a closed media fragment to a ContentFragment listener, 2
 * refreshes everything in a ConversationView listener, and any other value animates hiding
 * channels on a ContentFragment.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableH implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableH(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.CoreListener.refreshAvailability((MainChatFragment.CoreListener) this.target);
                return;
            case 1:
                ContentFragment.ContentListener.invokeOnMediaFragmentClosed((ContentFragment.ContentListener) this.target);
                return;
            case 2:
                ConversationView.CoreListener.refreshAll((ConversationView.CoreListener) this.target);
                return;
            // The target must be a ContentFragment for any selector outside 0 to 2.
            default:
                ContentFragment.invokeAnimateHideChannels((ContentFragment) this.target);
                return;
        }
    }
}
