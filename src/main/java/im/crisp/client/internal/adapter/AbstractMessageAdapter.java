package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.ChatMessageOrigin;
import im.crisp.client.internal.data.ChatMessage.ChatMessageSender;
import im.crisp.client.internal.data.ChatMessage.ChatMessageType;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.preview.MessagePreviewItem;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import logging.LogHelper;

/**
 * @param <T> The message type the adapter can parse
 */
abstract class AbstractMessageAdapter<T> implements JsonDeserializer<T> {

    /**
     * Set by each subclass constructor. It prefixes every log line, so failures can be traced to
     * the event or message kind.
     */
    protected String typeName;

    public AbstractMessageAdapter() {}

    /**
     * Never throws for the caught exception types. Malformed input, an unsupported type, or TEXT
     * content that is not a string all return null, so one bad payload is skipped and not fatal.
     */
    @Override
    @Nullable
    public T deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        try {
            final JsonObject messageObject = json.getAsJsonObject();

            final long fingerprint = messageObject.getAsJsonPrimitive("fingerprint").getAsLong();

            final ChatMessageSender messageSender = context.deserialize(
                    messageObject.getAsJsonPrimitive("from"),
                    ChatMessageSender.class
            );

            // Keys checked with has() are optional. is_me, read and removed default to false when
            // absent.
            final boolean isMe = (messageObject.has("is_me")
                    && messageObject.getAsJsonPrimitive("is_me").getAsBoolean());

            final ChatMessageOrigin messageOrigin = context.deserialize(
                    messageObject.getAsJsonPrimitive("origin"),
                    ChatMessageOrigin.class
            );

            List<MessagePreviewItem> preview = null;
            // preview stays null when the key is missing or holds JSON null. Otherwise it must be
            // an array, which is parsed with PREVIEW_LIST_TYPE.
            if (messageObject.has("preview")) {
                final JsonElement previewElement = messageObject.get("preview");
                if (!previewElement.isJsonNull()) {
                    preview = context.deserialize(
                            messageObject.getAsJsonArray("preview"),
                            ChatMessage.PREVIEW_LIST_TYPE
                    );
                }
            }

            final boolean isRead = messageObject.has("read") &&
                    messageObject.getAsJsonPrimitive("read").getAsBoolean();

            final Date timestamp = context.deserialize(
                    messageObject.getAsJsonPrimitive("timestamp"),
                    Date.class
            );

            final ChatUser user = context.deserialize(
                    messageObject.getAsJsonObject("user"),
                    ChatUser.class
            );
            final boolean removed = (messageObject.has("removed")
                    && messageObject.getAsJsonPrimitive("removed").getAsBoolean());

            final ChatMessageType messageType = context.deserialize(
                    messageObject.getAsJsonPrimitive("type"),
                    ChatMessageType.class
            );

            // The type decides the content class. A type not in TYPE_TO_CLASS is logged and the
            // whole message is skipped.
            final Class<? extends MessageContent> contentClass =
                    ChatMessageType.TYPE_TO_CLASS.get(messageType);

            if (contentClass == null) {
                Crisp.log(Logger.Level.ERROR, "Crisp",
                        typeName + ": type field - expected one of [text, "
                                + "file, animation, audio, picker, field, "
                                + "carousel] found "
                                + messageType
                                + ", ignoring...");
                return null;
            }

            MessageContent content;
            final JsonElement contentElement = messageObject.get("content");
            // TEXT content is a bare JSON string. Every other type carries an object that is
            // deserialized into its mapped class.
            if (messageType == ChatMessageType.TEXT) {
                if (contentElement.isJsonPrimitive()
                        && contentElement.getAsJsonPrimitive().isString()) {
                    final String contentString = contentElement.getAsString();
                    content = new TextContent(contentString);
                } else {
                    // TEXT content that is not a string gives null content. The method then
                    // returns null without logging anything.
                    content = null;
                }
            } else {
                final JsonObject contentObject = contentElement.getAsJsonObject();
                content = context.deserialize(contentObject, contentClass);
            }

            // createMessage is only reached with non-null content and all fields already read.
            if (content != null) {
                return createMessage(content,
                        fingerprint,
                        messageSender,
                        isMe,
                        messageOrigin,
                        preview,
                        timestamp,
                        messageType,
                        isRead,
                        user,
                        removed);
            }
        } catch (ClassCastException | IllegalArgumentException
                 | IllegalStateException | JsonParseException exc) {
            // ClassCastException and IllegalStateException come from a field with the wrong JSON
            // shape. IllegalArgumentException covers number-parsing errors such as a non-numeric
            // fingerprint. All are logged and the message is skipped.
            final String localizedMessage = exc.getLocalizedMessage();
            LogHelper.log(new StringBuilder()
                            .append(typeName)
                            .append(": ")
                            .append(json)
                            .append("\n"),
                    localizedMessage == null
                            ? "Error while parsing message"
                            : localizedMessage,
                    " ignoring...",
                    Logger.Level.ERROR,
                    "Crisp");
        }

        return null;
    }

    /**
     * Subclass factory for the concrete result. It receives fully parsed fields and must not
     * return null.
     */
    @NonNull
    public abstract T createMessage(final MessageContent content,
                                    final long fingerprint,
                                    final ChatMessageSender from,
                                    final boolean isMe,
                                    final ChatMessageOrigin origin,
                                    @Nullable final List<MessagePreviewItem> preview,
                                    final Date timestamp,
                                    final ChatMessageType type,
                                    final boolean read,
                                    final ChatUser user,
                                    final boolean removed);
}
