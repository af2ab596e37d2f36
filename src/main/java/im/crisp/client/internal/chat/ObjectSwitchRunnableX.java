/*
 * Wraps one of four actions as a Runnable, picked by selector. 0 refreshes a ConversationFragment
 * listener's composer, 1 shows the chat through a ContentFragment listener, 2 hides the keyboard
 * from a ConversationFragment, and any other value animates hiding feedback on a ContentFragment.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableX implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableX(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.refreshComposer((ConversationFragment.CoreListener) this.target);
                return;
            case 1:
                ContentFragment.ContentListener.invokeOnShowChat((ContentFragment.ContentListener) this.target);
                return;
            case 2:
                ConversationFragment.hideKeyboard((ConversationFragment) this.target);
                return;
            default:
                ContentFragment.invokeAnimateHideFeedback((ContentFragment) this.target);
                return;
        }
    }
}
