// Stands in for the support chat SDK's internals (not served by any registry).
// Conversation events come only from the SDK's server, which can't be had here: none is parsed.
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import im.crisp.client.internal.event.ConversationEvent;

import java.lang.reflect.Type;

public final class ConversationEventAdapter implements JsonDeserializer<ConversationEvent> {
    @Override
    public ConversationEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return null;
    }
}
