/*
 * Wraps one of three actions as a Runnable, picked by selector. 0 refreshes a ConversationFragment
 * listener's helpdesk, 1 shows the helpdesk through a ContentFragment listener, and any other
 * value shows feedback on a ContentFragment; the target is cast to the matching type only when
 * run.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableB0 implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableB0(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.refreshHelpdesk((ConversationFragment.CoreListener) this.target);
                return;
            case 1:
                ContentFragment.ContentListener.invokeOnShowHelpdesk((ContentFragment.ContentListener) this.target);
                return;
            default:
                ContentFragment.invokeShowFeedback((ContentFragment) this.target);
                return;
        }
    }
}
