/*
 * Packs one deferred listener call and its payload into a Runnable, with the call chosen by
 * selector. 0 applies a SettingsEvent to a ConversationFragment listener, 1 passes a MediaItem to
 * a ContentFragment listener's gallery handler, and any other value applies a ChatMessage to a
 * ConversationView listener.
 */
package im.crisp.client.internal.chat;

import im.crisp.client.internal.core.ClientCore;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.media.MediaItem;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class EventSwitchRunnable implements Runnable {
    /**
     * Typed only as Object; run casts it to the type the selector demands, so a mismatch throws
     * ClassCastException then, not at construction.
     */
    public final Object extra;
    public final int selector;
    public final ClientCore.CoreAction target;

    public EventSwitchRunnable(ClientCore.CoreAction coreAction, Object extra, int selector) {
        this.selector = selector;
        this.target = coreAction;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ConversationFragment.CoreListener.applySettings((ConversationFragment.CoreListener) this.target, (SettingsEvent) this.extra);
                return;
            case 1:
                ContentFragment.ContentListener.invokeOnShowGallery((ContentFragment.ContentListener) this.target, (MediaItem) this.extra);
                return;
            default:
                ConversationView.CoreListener.applyMessage((ConversationView.CoreListener) this.target, (ChatMessage) this.extra);
                return;
        }
    }
}
