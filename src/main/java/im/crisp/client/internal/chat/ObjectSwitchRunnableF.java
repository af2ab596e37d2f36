/*
 * Wraps one of three actions as a Runnable, picked by selector. 0 refreshes a MainChatFragment
 * listener's theme, 1 runs a ContentFragment listener's theme check, and any other value scrolls a
 * ConversationFragment to the bottom; the Object target is cast only when run.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableF implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableF(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.CoreListener.refreshTheme((MainChatFragment.CoreListener) this.target);
                return;
            case 1:
                ContentFragment.ContentListener.invokeOnThemeCheck((ContentFragment.ContentListener) this.target);
                return;
            default:
                ConversationFragment.scrollToBottom((ConversationFragment) this.target);
                return;
        }
    }
}
