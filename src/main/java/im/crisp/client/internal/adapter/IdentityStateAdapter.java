/*
 * Converts IdentityState to and from a wire value of mixed type: PROVIDED_OR_NOT_REQUIRED is the
 * boolean false, and UNDECIDED, EMAIL and PHONE are the strings "default", "email" and "phone".
 * Deserialization accepts only those four forms. Every other form ends in a JsonParseException,
 * whether it is true, a number, an unknown string, an object or an array.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.Settings.SessionSettings;
import im.crisp.client.internal.data.Settings.SessionSettings.IdentityState;

import java.lang.reflect.Type;

public final class IdentityStateAdapter implements
        JsonSerializer<SessionSettings.IdentityState>,
        JsonDeserializer<SessionSettings.IdentityState> {

    /**
     * The wire string "default" stands for UNDECIDED, not for a constant named DEFAULT.
     */
    private static final String DEFAULT_VALUE = "default";
    private static final String EMAIL_VALUE = "email";
    private static final String PHONE_VALUE = "phone";

    /**
     * @noinspection EnhancedSwitchMigration
     */
    @Override
    public JsonElement serialize(
            final IdentityState identityState,
            final Type typeOfSrc,
            final JsonSerializationContext context
    ) {
        // The default branch writes JSON null for any constant that has no case above.
        switch (identityState) {
            case PROVIDED_OR_NOT_REQUIRED:
                return new JsonPrimitive(false);
            case UNDECIDED:
                return new JsonPrimitive(DEFAULT_VALUE);
            case EMAIL:
                return new JsonPrimitive(EMAIL_VALUE);
            case PHONE:
                return new JsonPrimitive(PHONE_VALUE);
            default:
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public IdentityState deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) throws JsonParseException {
        try {
            // getAsJsonPrimitive throws IllegalStateException for an object or array, and the
            // catch below rethrows it as a JsonParseException.
            final JsonPrimitive identityElement = json.getAsJsonPrimitive();
            if (identityElement.isBoolean()) {
                // Only false has a meaning; true falls through to the final throw.
                if (!json.getAsBoolean()) {
                    return IdentityState.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (identityElement.isString()) {
                final String identityStringValue = json.getAsString();
                // Matching is case-sensitive through equals: "email" gives EMAIL but "Email" falls
                // through to the final throw.
                switch (identityStringValue) {
                    case DEFAULT_VALUE:
                        return IdentityState.UNDECIDED;
                    case EMAIL_VALUE:
                        return IdentityState.EMAIL;
                    case PHONE_VALUE:
                        return IdentityState.PHONE;
                }
            }
        } catch (IllegalStateException exc) {
            throw new JsonParseException(exc);
        }

        // Reached by true, numbers and unrecognised strings; the message reports the JsonElement
        // class rather than the value.
        throw new JsonParseException(
                "identity field: expected false boolean or String, found "
                        + json.getClass()
        );
    }

}
