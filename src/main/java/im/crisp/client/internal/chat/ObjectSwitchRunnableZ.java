/*
 * Wraps one of two actions as a Runnable. Selector 0 refreshes a ConversationFragment listener's
 * theme, and any other value animates hiding media on a ContentFragment, so the target must then
 * be of that type.
 */
package im.crisp.client.internal.chat;

public final class ObjectSwitchRunnableZ implements Runnable {
    public final int selector;
    public final Object target;

    public ObjectSwitchRunnableZ(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.refreshTheme((ConversationFragment.CoreListener) this.target);
                return;
            default:
                ContentFragment.invokeAnimateHideMedia((ContentFragment) this.target);
                return;
        }
    }
}
