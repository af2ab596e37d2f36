/*
 * Maps ChatMessageOrigin to and from one JSON string: reading wraps the string in a new origin,
 * and writing emits the origin's getValue().
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.ChatMessage.ChatMessageOrigin;

import java.lang.reflect.Type;

public class ChatMessageOriginAdapter implements
    JsonSerializer<ChatMessageOrigin>,
    JsonDeserializer<ChatMessageOrigin> {

  @Override
  public ChatMessageOrigin deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
      throws JsonParseException {
    // The string is wrapped as it is, with no check here against a set of known origins.
    return new ChatMessageOrigin(json.getAsString());
  }

  @Override
  public JsonElement serialize(final ChatMessageOrigin src, final Type typeOfSrc, final JsonSerializationContext context) {
    return new JsonPrimitive(src.getValue());
  }
}
