package com.welritec.anybuddy.services;

/**
 * The app's debug logger: writes debug messages to the Android log.
 */
public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
