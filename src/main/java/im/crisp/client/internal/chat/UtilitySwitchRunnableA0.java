/*
 * Wraps one of two listener calls as a Runnable. Selector 0 refreshes a ConversationFragment
 * listener's operators, and any other value tells a ContentFragment listener that its media
 * fragment was removed. The core-action target is cast to the matching listener only when run.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;

public final class UtilitySwitchRunnableA0 implements Runnable {
    public final int selector;
    public final ClientCore.CoreAction target;

    public UtilitySwitchRunnableA0(ClientCore.CoreAction coreAction, int selector) {
        this.selector = selector;
        this.target = coreAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.refreshOperators((ConversationFragment.CoreListener) this.target);
                return;
            default:
                ContentFragment.ContentListener.invokeOnMediaFragmentRemoved((ContentFragment.ContentListener) this.target);
                return;
        }
    }
}
