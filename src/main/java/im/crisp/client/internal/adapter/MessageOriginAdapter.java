/*
 * Maps the public Message.Origin to and from one JSON string: reading hands the string to
 * Message.Origin.fromString, and writing emits the origin's getValue().
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.external.data.message.Message;

import java.lang.reflect.Type;

public final class MessageOriginAdapter implements JsonSerializer<Message.Origin>, JsonDeserializer<Message.Origin> {

    @Override
    public Message.Origin deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // How an unrecognised string is handled is up to Message.Origin.fromString; this adapter
        // does no check of its own.
        return Message.Origin.fromString(json.getAsString());
    }

    @Override
    public JsonElement serialize(Message.Origin src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }

}
