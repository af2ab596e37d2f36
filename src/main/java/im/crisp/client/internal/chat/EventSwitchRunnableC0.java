/*
 * Packs one deferred listener call and its payload into a Runnable, with the call chosen by
 * selector. 0 applies a SessionJoinedEvent to a ConversationFragment listener, 1 hands a List to a
 * ContentFragment listener as loaded channels, and any other value applies a SessionJoinedEvent to
 * a ConversationView listener.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;

import java.util.List;

public final class EventSwitchRunnableC0 implements Runnable {
    public final Object extra;
    public final int selector;
    public final ClientCore.CoreAction target;

    public EventSwitchRunnableC0(ClientCore.CoreAction coreAction, Object extra, int selector) {
        this.selector = selector;
        this.target = coreAction;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.applySessionJoined((ConversationFragment.CoreListener) this.target, (SessionJoinedEvent) this.extra);
                return;
            case 1:
                // The List cast is raw, so element types are not checked here.
                ContentFragment.ContentListener.invokeOnChannelsLoaded((ContentFragment.ContentListener) this.target, (List) this.extra);
                return;
            default:
                ConversationView.CoreListener.applySessionJoined((ConversationView.CoreListener) this.target, (SessionJoinedEvent) this.extra);
                return;
        }
    }
}
