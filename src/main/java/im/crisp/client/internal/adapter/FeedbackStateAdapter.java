/*
 * Converts FeedbackState to and from a wire value of mixed type: IGNORE is the boolean false, and
 * DEFAULT, RATE and SUBMITTED are the strings "default", "rate" and "submitted". Deserialization
 * accepts only those four forms. Every other form ends in a JsonParseException, whether it is
 * true, a number, an unknown string, an object or an array.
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
import im.crisp.client.internal.data.Settings.SessionSettings.FeedbackState;

import java.lang.reflect.Type;

public final class FeedbackStateAdapter implements
        JsonSerializer<SessionSettings.FeedbackState>,
        JsonDeserializer<SessionSettings.FeedbackState> {

    private static final String DEFAULT_VALUE = "default";
    private static final String RATE_VALUE = "rate";
    /**
     * IGNORE is written as a boolean rather than a string, so the field holds either type and
     * deserialize must check which one it got.
     */
    private static final boolean FALSE_VALUE = false;
    private static final String SUBMITTED_VALUE = "submitted";

    /**
     * @noinspection EnhancedSwitchMigration
     */
    @Override
    public JsonElement serialize(
            final FeedbackState feedbackState,
            final Type typeOfSrc,
            final JsonSerializationContext context
    ) {
        // The default branch writes JSON null for any constant that has no case above.
        switch (feedbackState) {
            case DEFAULT:
                return new JsonPrimitive(DEFAULT_VALUE);
            case RATE:
                return new JsonPrimitive(RATE_VALUE);
            case IGNORE:
                return new JsonPrimitive(FALSE_VALUE);
            case SUBMITTED:
                return new JsonPrimitive(SUBMITTED_VALUE);
            default:
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public FeedbackState deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) throws JsonParseException {
        try {
            // getAsJsonPrimitive throws IllegalStateException for an object or array, and the
            // catch below rethrows it as a JsonParseException.
            final JsonPrimitive feedbackElement = json.getAsJsonPrimitive();
            if (feedbackElement.isBoolean()) {
                // Only false has a meaning; true falls through to the final throw.
                if (!json.getAsBoolean()) {
                    return FeedbackState.IGNORE;
                }
            } else if (feedbackElement.isString()) {
                final String feedbackStringValue = json.getAsString();
                // The string switch compares with equals, so matching is case-sensitive: "rate"
                // gives RATE but "Rate" is rejected.
                switch (feedbackStringValue) {
                    case DEFAULT_VALUE:
                        return FeedbackState.DEFAULT;
                    case RATE_VALUE:
                        return FeedbackState.RATE;
                    case SUBMITTED_VALUE:
                        return FeedbackState.SUBMITTED;
                }
            }
        } catch (IllegalStateException exc) {
            throw new JsonParseException(exc);
        }

        // Reached by true, numbers and unrecognised strings; the message names the JsonElement
        // class, such as JsonPrimitive, not the value itself.
        throw new JsonParseException(
                "feedback field: expected false boolean or String, found "
                        + json.getClass()
        );
    }

}
