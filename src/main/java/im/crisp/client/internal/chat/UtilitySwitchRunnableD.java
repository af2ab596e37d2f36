/*
 * Wraps one of two listener calls as a Runnable. Selector 0 refreshes a MainChatFragment
 * listener's messages, and any other value refreshes a ConversationFragment listener's channels;
 * the core-action target is cast to that listener type when run.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;

public final class UtilitySwitchRunnableD implements Runnable {
    public final int selector;
    public final ClientCore.CoreAction target;

    public UtilitySwitchRunnableD(ClientCore.CoreAction coreAction, int selector) {
        this.selector = selector;
        this.target = coreAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.CoreListener.refreshMessages((MainChatFragment.CoreListener) this.target);
                return;
            default:
                ConversationFragment.CoreListener.refreshChannels((ConversationFragment.CoreListener) this.target);
                return;
        }
    }
}
