/*
 * Hooks into the serialization of ChatMessage through HookedTypeAdapterFactory: after the delegate
 * adapter has built the JSON tree, writeExtras replaces the content of a text message with its
 * bare string. Reading is left to the delegate unchanged.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.ChatMessageType;

public final class ChatMessageContentAdapter extends HookedTypeAdapterFactory<ChatMessage> {

    public ChatMessageContentAdapter() {
        super(ChatMessage.class);
    }

    @Override
    public void readExtras(JsonElement jsonElement, ChatMessage message) {
        // Nothing to do
    }

    @Override
    public void writeExtras(ChatMessage message, JsonElement jsonElement) {
        // Only TEXT messages are rewritten, and the cast relies on TEXT content being a
        // TextContent; add overwrites whatever "content" member the delegate wrote, giving for
        // example "content":"hi".
        if (message.getType() == ChatMessageType.TEXT) {
            final TextContent content = (TextContent) message.getContent();
            final JsonObject messageObject = jsonElement.getAsJsonObject();
            // Inject the message content in the JSON output
            messageObject.add("content", new JsonPrimitive(content.getText()));
        }
    }

}
