/*
 * Builds a ChatUser from a JSON object by reading four optional string fields: user_id, type,
 * nickname and avatar. Any of them that is absent or not a string is treated as missing. The type
 * string is handed back to the Gson context to become a ChatUser.Type, and the avatar is parsed
 * into a URL. A user is returned only when it has an ID or its type is WEBSITE; in every other
 * case, and when the input is not an object, the result is null.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.data.ChatUser;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

public final class UserDeserializer implements JsonDeserializer<ChatUser> {
    private static final String USER_ID_KEY = "user_id";
    private static final String TYPE_KEY = "type";
    private static final String NICKNAME_KEY = "nickname";
    private static final String AVATAR_KEY = "avatar";

    @Override
    public ChatUser deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) {
        if (!json.isJsonObject()) return null;
        JsonObject jsonObject = (JsonObject) json;
        JsonElement idEl = jsonObject.get(USER_ID_KEY);
        String userId = null;
        if (idEl != null && idEl.isJsonPrimitive() && ((JsonPrimitive) idEl).isString()) {
            userId = ((JsonPrimitive) idEl).getAsString();
        }
        JsonElement typeEl = jsonObject.get(TYPE_KEY);
        String typeString = null;
        if (typeEl != null && typeEl.isJsonPrimitive() && ((JsonPrimitive) typeEl).isString()) {
            typeString = ((JsonPrimitive) typeEl).getAsString();
        }
        ChatUser.Type type = null;
        if (typeString != null) {
            // The element is passed instead of typeString so the context applies its own enum
            // mapping for ChatUser.Type.
            type = context.deserialize(typeEl, ChatUser.Type.class);
        }

        JsonElement nickEl = jsonObject.get(NICKNAME_KEY);
        String nick = null;
        if (nickEl != null && nickEl.isJsonPrimitive() && ((JsonPrimitive) nickEl).isString()) {
            nick = ((JsonPrimitive) nickEl).getAsString();
        }
        JsonElement avatElement = jsonObject.get(AVATAR_KEY);
        String avatarString = null;
        if (avatElement != null && avatElement.isJsonPrimitive() && ((JsonPrimitive) avatElement).isString()) {
            avatarString = ((JsonPrimitive) avatElement).getAsString();
        }
        URL avatar = null;
        // A null or malformed avatar string makes the URL constructor throw MalformedURLException,
        // which leaves avatar null instead of failing the whole user.
        try {
            avatar = new URL(avatarString);
        } catch (MalformedURLException e) {
            // Invalid avatar URL string
        }

        ChatUser chatUser = null;
        // For example, an object with a nickname and a type mapping to WEBSITE but no user_id
        // takes the second branch, while any other type without an ID yields null.
        if (userId != null) {
            // A user ID is provided
            chatUser = new ChatUser(userId, nick, type, avatar);
        } else if (ChatUser.Type.WEBSITE.equals(type)) {
            // Only the website user type is provided
            chatUser = new ChatUser(type, nick, avatar);
        }
        // In any other case, we cannot safely define a user

        return chatUser;
    }
}
