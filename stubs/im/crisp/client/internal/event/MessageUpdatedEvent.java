// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.event;

import im.crisp.client.internal.content.MessageContent;

public final class MessageUpdatedEvent {
    private final long fingerprint;
    private final MessageContent content;

    public MessageUpdatedEvent(long fingerprint, MessageContent content) {
        this.fingerprint = fingerprint;
        this.content = content;
    }
}
