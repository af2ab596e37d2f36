/*
 * Converts android.net.Uri values to and from a JSON string. serialize writes the Uri's toString
 * form as a primitive, and deserialize reads the element as a string and rebuilds it with
 * Uri.parse, so a round trip keeps only the textual form.
 */
package im.crisp.client.internal.adapter;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * JSON serialization/deserialization adapter for {@link android.net.Uri}
 */
public final class UriAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT,
                           JsonDeserializationContext context) {
        return Uri.parse(json.getAsString());
    }

    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
