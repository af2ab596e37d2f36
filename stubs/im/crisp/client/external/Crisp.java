// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.external;

import android.content.Context;
import android.util.Log;

public final class Crisp {
    public static void log(Logger.Level level, String tag, String message) {
        if (level == Logger.Level.ERROR) {
            Log.e(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public static void logException(String tag, Exception e) {
        Log.e(tag, e.getMessage(), e);
    }

    // The SDK's own Crisp keeps the application context.
    public static Context getAppContext() {
        return im.crisp.client.Crisp.getAppContext();
    }

    // Clears the chat session data on this device.
    public static void reset(Context context) {
        im.crisp.client.Crisp.clearSession(context);
    }
}
