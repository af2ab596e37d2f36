/*
 * Wraps one of four actions as a Runnable, picked by selector. 0 refreshes a ConversationFragment
 * listener's header, 1 removes channels through a ContentFragment listener, 2 applies an update
 * through a messages view callback, and any other value hides channels on a ContentFragment.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableY implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableY(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.refreshHeader((ConversationFragment.CoreListener) this.target);
                return;
            case 1:
                ContentFragment.ContentListener.invokeOnRemoveChannels((ContentFragment.ContentListener) this.target);
                return;
            case 2:
                MessagesView.UpdateCallback.applyUpdate((MessagesView.UpdateCallback) this.target);
                return;
            default:
                ContentFragment.invokeHideChannels((ContentFragment) this.target);
                return;
        }
    }
}
