/*
 * Wraps one of four UI refresh actions as a Runnable, picked by selector. 0 refreshes a
 * MainChatFragment list, 1 refreshes a ConversationFragment listener's messages, 2 opens the game
 * through a ContentFragment listener, and any other value refreshes a chat header's status.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableB implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableB(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.ListUpdater.refreshList((MainChatFragment.ListUpdater) this.target);
                return;
            case 1:
                ConversationFragment.CoreListener.refreshMessages((ConversationFragment.CoreListener) this.target);
                return;
            case 2:
                ContentFragment.ContentListener.invokeOnOpenGame((ContentFragment.ContentListener) this.target);
                return;
            // Selectors other than 0 to 2 end here and need a ChatHeader listener as target.
            default:
                ChatHeader.CoreListener.refreshStatus((ChatHeader.CoreListener) this.target);
                return;
        }
    }
}
