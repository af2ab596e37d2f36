/*
 * Stores dates as epoch milliseconds in a JSON number, so Date(1000) is written as 1000 and 1000
 * reads back as the same instant.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(
            final Date date,
            final Type typeOfSrc,
            final JsonSerializationContext context
    ) {
        return new JsonPrimitive(date.getTime());
    }

    @Override
    public Date deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) throws JsonParseException {
        // A ClassCastException is rethrown as a JsonParseException, which callers such as
        // ChatMessageAdapter catch and handle as a parse failure.
        try {
            return new Date(json.getAsLong());
        } catch (ClassCastException exc) {
            throw new JsonParseException(exc);
        }
    }
}
