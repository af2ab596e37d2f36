/*
 * Turns an update payload into a MessageUpdatedEvent made of the fingerprint and the new content.
 * It looks up the existing message by fingerprint in MessageRepository, takes the message type
 * from it, and parses the new content with the content class that ChatMessageType.TYPE_TO_CLASS
 * maps to that type. The message must therefore already be in the repository when its update is
 * parsed. The failures it checks for or catches end with null being returned rather than an
 * exception being thrown, and all but a missing text string are logged at ERROR.
 */
package im.crisp.client.internal.adapter;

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
import im.crisp.client.internal.data.ChatMessage.ChatMessageType;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.repository.MessageRepository;

import java.lang.reflect.Type;

import logging.LogHelper;

public final class MessageUpdatedAdapter implements JsonDeserializer<MessageUpdatedEvent> {

    @Override
    public MessageUpdatedEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            final JsonObject messageObject = json.getAsJsonObject();

            // The fingerprint is the only link to the stored message; the payload's type is never
            // read, because the stored message supplies it.
            final long fingerprint = messageObject.getAsJsonPrimitive("fingerprint").getAsLong();
            final ChatMessage message = MessageRepository.getInstance()
                    .findByFingerprint(fingerprint);
            if (message == null) {
                Crisp.log(Logger.Level.ERROR, "Crisp",
                        "message:updated: message with fingerprint "
                                + fingerprint + " not found, ignoring...");
                // An update for a message that is not in the repository is dropped, since its
                // content class cannot be known.
                return null;
            }

            final ChatMessageType messageType = message.getType();
            // Gives null for a type that has no content class registered, and the update is then
            // dropped.
            final Class<? extends MessageContent> contentClass =
                    ChatMessageType.TYPE_TO_CLASS.get(messageType);
            if (contentClass == null) {
                Crisp.log(Logger.Level.ERROR, "Crisp",
                        "message:updated: type field -"
                                + " expected one of [text, "
                                + "file, animation, audio, picker, field, "
                                + "carousel] found "
                                + messageType
                                + ", ignoring...");
                return null;
            }

            MessageContent content;
            final JsonElement contentElement = messageObject.get("content");
            // Text content arrives as a bare string, the same form ChatMessageContentAdapter
            // writes: "content":"hello" becomes TextContent("hello"), while an object or number
            // gives null.
            if (messageType == ChatMessageType.TEXT) {
                if (contentElement.isJsonPrimitive()
                        && contentElement.getAsJsonPrimitive().isString()) {
                    final String contentString = contentElement.getAsString();
                    content = new TextContent(contentString);
                } else {
                    content = null;
                }
            } else {
                // Other types need an object; anything else makes getAsJsonObject throw
                // IllegalStateException, caught below, and the object is then parsed through the
                // context with the Gson adapters for contentClass.
                final JsonObject contentObject = contentElement.getAsJsonObject();
                content = context.deserialize(contentObject, contentClass);
            }

            // Null content, as from text that is not a string, falls through to the final null
            // without a log entry.
            if (content != null) {
                return new MessageUpdatedEvent(fingerprint, content);
            }
        } catch (ClassCastException | IllegalArgumentException
                 | IllegalStateException | JsonParseException exc) {
            // Parse errors are logged at ERROR together with the raw JSON, and null is returned.
            final String localizedMessage = exc.getLocalizedMessage();
            LogHelper.log(new StringBuilder()
                            .append("message:updated: ")
                            .append(json)
                            .append("\n"),
                    localizedMessage == null
                            ? "Error while parsing message"
                            : localizedMessage,
                    " ignoring...",
                    Logger.Level.ERROR,
                    "Crisp"
            );
        }

        return null;
    }
}
