package im.crisp.client.internal.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;

public final class JsonObjectUtils {
  
  /**
   * Copy members from one {@link JsonObject} into another
   *
   * @param from the source {@link JsonObject}
   * @param to   the target {@link JsonObject}
   */
  public static void copyMembers(JsonObject from, JsonObject to) {
    // Keys that already exist in the target are replaced by the source member.
    for (Map.Entry<String, JsonElement> member : from.entrySet()) {
      to.add(member.getKey(), member.getValue());
    }
  }
  
  public static boolean isEmptyObject(JsonObject object) {
    return object.size() == 0;
  }
  
  public static void clearMembers(JsonObject object) {
    // Iterate over a copy of the keys, as members are removed meanwhile
    for (String key : new HashSet<>(object.keySet())) {
      object.remove(key);
    }
  }
  
}
