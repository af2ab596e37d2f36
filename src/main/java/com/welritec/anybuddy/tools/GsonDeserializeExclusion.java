/*
 * A Gson ExclusionStrategy that never skips a whole class. It skips every field declared as
 * SimpleDateFormat in whatever Gson conversion it is registered for.
 */
package com.welritec.anybuddy.tools;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.text.SimpleDateFormat;

public class GsonDeserializeExclusion implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    // Skips fields whose type is SimpleDateFormat
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getDeclaredClass() == SimpleDateFormat.class;
    }
}
