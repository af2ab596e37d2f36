/*
 * Deserializes a chat message in two stages. The inherited deserialize first builds the base
 * ChatMessage through the createMessage factory. This class then reads optional client-side fields
 * from the same JSON object and sets them on that message: the send timestamp, the delivery flags,
 * the streak-position flags and the read-mark flag. If reading those extra fields throws one of
 * the caught exceptions, a warning is logged and the base message is still returned, with none of
 * those fields set.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessageContent;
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

public final class ChatMessageAdapter extends AbstractMessageAdapter<ChatMessage> {

    /**
     * The inherited typeName labels this adapter in the warning that deserialize logs, so a
     * failure appears as "ChatMessage: <json>".
     */
    public ChatMessageAdapter() {
        this.typeName = "ChatMessage";
    }

    /**
     * Factory the parent uses to turn the parsed base fields into the concrete type; every
     * argument is passed straight through to the ChatMessage constructor in the same order.
     */
    @Override
    @NonNull
    public ChatMessage createMessage(MessageContent content,
                                     long fingerprint,
                                     ChatMessageSender from,
                                     boolean isMe,
                                     ChatMessageOrigin origin,
                                     @Nullable List<MessagePreviewItem> preview,
                                     Date timestamp,
                                     ChatMessageType type,
                                     boolean isRead,
                                     ChatUser user,
                                     boolean removed) {
        return new ChatMessage(content,
                fingerprint,
                from,
                isMe,
                origin,
                preview,
                timestamp,
                type,
                isRead,
                user,
                removed);
    }

    @Override
    @Nullable
    public ChatMessage deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Base fields are parsed first; a null result means no message was built, so there is
        // nothing to attach the transient fields to.
        final ChatMessage message = super.deserialize(json, typeOfT, context);
        if (message == null) {
            return null;
        }

        try {
            // A non-object element makes getAsJsonObject throw IllegalStateException, which the
            // catch below turns into a logged warning.
            final JsonObject messageObject = json.getAsJsonObject();

            // Transient fields
            Date sendTimestamp = null;
            // A missing key and an explicit JSON null both leave sendTimestamp null; any other
            // value goes through the context, which in the Gson instances from GsonProvider uses
            // DateAdapter, so 1000 becomes one second after the epoch.
            if (messageObject.has("sendTimestamp")) {
                final JsonElement sendTimestampElement = messageObject.get("sendTimestamp");
                if (sendTimestampElement != null && !(sendTimestampElement instanceof JsonNull)) {
                    final JsonPrimitive timestampElement = sendTimestampElement.getAsJsonPrimitive();
                    sendTimestamp = context.deserialize(timestampElement, Date.class);
                }
            }

            // Each flag is true only when the key is present and its primitive reads as true; an
            // absent key gives false.
            boolean delivering = messageObject.has("delivering")
                    && messageObject.getAsJsonPrimitive("delivering").getAsBoolean();

            boolean deliveryFailed = messageObject.has("deliveryFailed")
                    && messageObject.getAsJsonPrimitive("deliveryFailed").getAsBoolean();

            boolean isFirstMessageStreak = messageObject.has("isFirstMessageStreak")
                    && messageObject.getAsJsonPrimitive("isFirstMessageStreak").getAsBoolean();

            boolean isLastMessageStreak = messageObject.has("isLastMessageStreak")
                    && messageObject.getAsJsonPrimitive("isLastMessageStreak").getAsBoolean();

            boolean displayReadMark = messageObject.has("displayReadMark")
                    && messageObject.getAsJsonPrimitive("displayReadMark").getAsBoolean();

            // When the JSON carries no send timestamp, the value the base message already holds is
            // kept instead of being cleared to null.
            message.setSendTimestamp(
                    (sendTimestamp == null) ? message.getSendTimestamp() : sendTimestamp);
            // The flags are set unconditionally, so a key absent from the JSON overwrites any
            // earlier value with false.
            message.setDelivering(delivering);
            message.setDeliveryFailed(deliveryFailed);
            message.setFirstMessageStreak(isFirstMessageStreak);
            message.setLastMessageStreak(isLastMessageStreak);
            message.setDisplayReadMark(displayReadMark);
        } catch (IllegalStateException | JsonParseException exc) {
            // The log entry carries the raw JSON and falls back to a generic text when the
            // exception has no message; the method then goes on to return the message.
            final String localizedMessage = exc.getLocalizedMessage();
            LogHelper.log(new StringBuilder()
                            .append(this.typeName)
                            .append(": ")
                            .append(json)
                            .append("\n"),
                    localizedMessage == null
                            ? "Error while parsing transient fields of message"
                            : localizedMessage,
                    " ignoring...",
                    Logger.Level.WARN,
                    "Crisp");
        }

        return message;
    }

}
