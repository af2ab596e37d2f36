/*
 * Wraps one of four listener calls as a Runnable, picked by selector. 0 refreshes a
 * MainChatFragment listener's composer, 1 refreshes a ConversationFragment listener's feedback, 2
 * shows the chat from an event through a ContentFragment listener, and any other value refreshes
 * chat header avatars. The target is typed as a core action and narrowed by the cast in each case.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;

public final class UtilitySwitchRunnable implements Runnable {
    public final int selector;
    public final ClientCore.CoreAction target;

    public UtilitySwitchRunnable(ClientCore.CoreAction coreAction, int selector) {
        this.selector = selector;
        this.target = coreAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MainChatFragment.CoreListener.refreshComposer((MainChatFragment.CoreListener) this.target);
                return;
            case 1:
                ConversationFragment.CoreListener.refreshFeedback((ConversationFragment.CoreListener) this.target);
                return;
            case 2:
                ContentFragment.ContentListener.invokeOnShowChatFromEvent((ContentFragment.ContentListener) this.target);
                return;
            default:
                ChatHeader.CoreListener.refreshAvatars((ChatHeader.CoreListener) this.target);
                return;
        }
    }
}
