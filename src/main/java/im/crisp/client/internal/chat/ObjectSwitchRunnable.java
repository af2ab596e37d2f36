/*
 * Wraps one of five no-argument UI actions as a Runnable, picked by selector. 0 scrolls a
 * MainChatFragment list, 1 refreshes a ConversationFragment listener's availability, 2 requests
 * notification permission through a ContentFragment listener, 3 refreshes a chat header title, and
 * any other value shows channels on a ContentFragment.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnable implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.ListUpdater.scrollList((MainChatFragment.ListUpdater) this.target);
                return;
            case 1:
                ConversationFragment.CoreListener.refreshAvailability((ConversationFragment.CoreListener) this.target);
                return;
            case 2:
                ContentFragment.ContentListener.invokeOnRequestNotificationPermission((ContentFragment.ContentListener) this.target);
                return;
            case 3:
                ChatHeader.CoreListener.refreshTitle((ChatHeader.CoreListener) this.target);
                return;
            // The target is cast here, so it must be a ContentFragment for every selector above 3
            // or below 0.
            default:
                ContentFragment.invokeShowChannels((ContentFragment) this.target);
                return;
        }
    }
}
