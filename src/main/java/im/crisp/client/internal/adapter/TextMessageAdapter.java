/*
 * Adds the text body to outgoing messages when they are serialized. If an OutgoingMessage has the
 * TEXT type, its TextContent text is written under a "content" key of the JSON object already
 * produced for it. Reading leaves the deserialized message untouched.
 */
package im.crisp.client.internal.adapter;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.message.OutgoingMessage;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class TextMessageAdapter extends HookedTypeAdapterFactory<OutgoingMessage> {
    public TextMessageAdapter() {
        super(OutgoingMessage.class);
    }

    @Override
    public void writeExtras(final OutgoingMessage value, final JsonElement out) {
        if (value.getType() == ChatMessage.ContentType.TEXT) {
            out.getAsJsonObject().add("content",
                    new JsonPrimitive(((TextContent) value.getContent()).getText())
            );
        }
    }

    @Override
    public void readExtras(final JsonElement in, final OutgoingMessage value) {
        // Nothing to do here
    }
}
