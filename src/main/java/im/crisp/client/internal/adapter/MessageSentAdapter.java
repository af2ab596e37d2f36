/*
 * Reuses the shared message parsing of AbstractMessageAdapter but builds a MessageSentEvent in
 * place of a ChatMessage. Only the factory method and the log label differ from
 * ChatMessageAdapter.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.Nullable;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.ChatMessage.ChatMessageOrigin;
import im.crisp.client.internal.data.ChatMessage.ChatMessageSender;
import im.crisp.client.internal.data.ChatMessage.ChatMessageType;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.preview.MessagePreviewItem;

import java.util.Date;
import java.util.List;

public final class MessageSentAdapter extends AbstractMessageAdapter<MessageSentEvent> {

    public MessageSentAdapter() {
        // The inherited typeName labels this adapter as "message:sent" wherever the parent reports
        // it.
        this.typeName = "message:sent";
    }

    /**
     * Called with the same parsed fields as ChatMessageAdapter.createMessage and passes them to
     * the MessageSentEvent constructor by position, so their order must match that constructor's
     * parameters.
     */
    @Override
    public MessageSentEvent createMessage(MessageContent content,
                                          long fingerprint,
                                          ChatMessageSender from,
                                          boolean isMe,
                                          ChatMessageOrigin origin,
                                          @Nullable List<MessagePreviewItem> preview,
                                          Date timestamp,
                                          ChatMessageType type,
                                          boolean read,
                                          ChatUser user,
                                          boolean removed) {
        return new MessageSentEvent(content,
                fingerprint,
                from,
                isMe,
                origin,
                preview,
                timestamp,
                type,
                read,
                user);
    }
}
