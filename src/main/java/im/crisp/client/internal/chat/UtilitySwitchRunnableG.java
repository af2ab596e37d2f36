/*
 * Wraps one of three listener calls as a Runnable, picked by selector. 0 refreshes a
 * MainChatFragment listener's header, 1 refreshes a ConversationFragment listener's media, and any
 * other value dismisses an OverlayFragment through its listener; the target is cast to the
 * matching type when run.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;

public final class UtilitySwitchRunnableG implements Runnable {
    public final int selector;
    public final ClientCore.CoreAction target;

    public UtilitySwitchRunnableG(ClientCore.CoreAction coreAction, int selector) {
        this.selector = selector;
        this.target = coreAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.CoreListener.refreshHeader((MainChatFragment.CoreListener) this.target);
                return;
            case 1:
                ConversationFragment.CoreListener.refreshMedia((ConversationFragment.CoreListener) this.target);
                return;
            default:
                OverlayFragment.CoreListener.dismiss((OverlayFragment.CoreListener) this.target);
                return;
        }
    }
}
