// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

import com.google.gson.reflect.TypeToken;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.preview.MessagePreviewItem;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds one chat message whose content, fingerprint, sender, timestamp and type are fixed at
 * construction, while the send time and the delivery, streak and read-mark flags are set
 * afterwards; of those later values only the send time can be read back, and TEXT is the only
 * message type, mapped to TextContent.
 */
public final class ChatMessage {
    public static final Type PREVIEW_LIST_TYPE = new TypeToken<List<MessagePreviewItem>>() {}.getType();

    public enum ChatMessageSender {
    }

    public enum ChatMessageType {
        TEXT;

        public static final Map<ChatMessageType, Class<? extends MessageContent>> TYPE_TO_CLASS =
                Collections.singletonMap(TEXT, TextContent.class);
    }

    public enum ContentType {
        TEXT
    }

    public static final class ChatMessageOrigin {
        private final String value;

        public ChatMessageOrigin(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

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
    private final boolean removed;
    private Date sendTimestamp;
    private boolean delivering;
    private boolean deliveryFailed;
    private boolean firstMessageStreak;
    private boolean lastMessageStreak;
    private boolean displayReadMark;

    public ChatMessage(MessageContent content, long fingerprint, ChatMessageSender from, boolean isMe,
                       ChatMessageOrigin origin, List<MessagePreviewItem> preview, Date timestamp,
                       ChatMessageType type, boolean read, ChatUser user, boolean removed) {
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
        this.removed = removed;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    public ChatMessageType getType() {
        return type;
    }

    public Date getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(Date sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public void setDelivering(boolean delivering) {
        this.delivering = delivering;
    }

    public void setDeliveryFailed(boolean deliveryFailed) {
        this.deliveryFailed = deliveryFailed;
    }

    public void setFirstMessageStreak(boolean firstMessageStreak) {
        this.firstMessageStreak = firstMessageStreak;
    }

    public void setLastMessageStreak(boolean lastMessageStreak) {
        this.lastMessageStreak = lastMessageStreak;
    }

    public void setDisplayReadMark(boolean displayReadMark) {
        this.displayReadMark = displayReadMark;
    }
}
