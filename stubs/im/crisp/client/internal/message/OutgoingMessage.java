// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.message;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.ChatMessage;

public final class OutgoingMessage {
    private ChatMessage.ContentType type;
    private MessageContent content;

    public ChatMessage.ContentType getType() {
        return type;
    }

    public MessageContent getContent() {
        return content;
    }
}
