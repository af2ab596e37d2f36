/*
 * Converts GameState to and from a wire value of mixed type: ALREADY_PLAYED_OR_DECLINED is the
 * boolean false and POSSIBLE is the string "default". Deserialization also accepts JSON null, for
 * which it returns null. Every other form is rejected with a JsonParseException.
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
import im.crisp.client.internal.data.Settings.SessionSettings.GameState;

import java.lang.reflect.Type;

public final class GameStateAdapter implements
        JsonSerializer<SessionSettings.GameState>,
        JsonDeserializer<SessionSettings.GameState> {

    private static final String DEFAULT_VALUE = "default";

    /**
     * @noinspection EnhancedSwitchMigration
     */
    @Override
    public JsonElement serialize(final GameState gameState,
                                 final Type typeOfSrc, final JsonSerializationContext context) {
        // The default branch writes JSON null for any constant that has no case above.
        switch (gameState) {
            case ALREADY_PLAYED_OR_DECLINED:
                return new JsonPrimitive(false);
            case POSSIBLE:
                return new JsonPrimitive(DEFAULT_VALUE);
            default:
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public GameState deserialize(final JsonElement json,
                                 final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // An explicit JSON null means no game state and gives null rather than an error, unlike
        // the feedback and identity adapters.
        if (json instanceof JsonNull) {
            return null;
        }

        try {
            // Objects and arrays make getAsJsonPrimitive throw IllegalStateException, which is
            // rethrown below as a JsonParseException.
            final JsonPrimitive gameElement = json.getAsJsonPrimitive();
            if (gameElement.isBoolean()) {
                if (!json.getAsBoolean()) {
                    return GameState.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (gameElement.isString() && DEFAULT_VALUE.equals(json.getAsString())) {
                return GameState.POSSIBLE;
            }
        } catch (IllegalStateException exc) {
            throw new JsonParseException(exc);
        }

        // Reached by true, numbers and strings other than "default".
        throw new JsonParseException(
                "game field: expected false boolean, default String or"
                        + " null, found "
                        + json.getClass()
        );
    }

}
