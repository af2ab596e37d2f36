// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.event;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.ChatMessage.ChatMessageOrigin;
import im.crisp.client.internal.data.ChatMessage.ChatMessageSender;
import im.crisp.client.internal.data.ChatMessage.ChatMessageType;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.preview.MessagePreviewItem;

import java.util.Date;
import java.util.List;

public final class MessageSentEvent {
    private final MessageContent content;
    private final long fingerprint;
    private final ChatMessageSender from;
    private final boolean isMe;
    private final ChatMessageOrigin origin;
    private final List<MessagePreviewItem> preview;
    private final Date timestamp;
    private final ChatMessageType type;
    private final boolean read;
    private final ChatUser user;

    public MessageSentEvent(MessageContent content, long fingerprint, ChatMessageSender from, boolean isMe,
                            ChatMessageOrigin origin, List<MessagePreviewItem> preview, Date timestamp,
                            ChatMessageType type, boolean read, ChatUser user) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
    }
}
