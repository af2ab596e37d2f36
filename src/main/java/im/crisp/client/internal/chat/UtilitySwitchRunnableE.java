/*
 * Wraps one of two listener calls as a Runnable. Selector 0 refreshes a MainChatFragment
 * listener's feedback, and any other value toggles feedback through a ContentFragment listener;
 * the core-action target is cast to that listener type when run.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;

public final class UtilitySwitchRunnableE implements Runnable {
    public final int selector;
    public final ClientCore.CoreAction target;

    public UtilitySwitchRunnableE(ClientCore.CoreAction coreAction, int selector) {
        this.selector = selector;
        this.target = coreAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.CoreListener.refreshFeedback((MainChatFragment.CoreListener) this.target);
                return;
            default:
                ContentFragment.ContentListener.invokeOnToggleFeedback((ContentFragment.ContentListener) this.target);
                return;
        }
    }
}
