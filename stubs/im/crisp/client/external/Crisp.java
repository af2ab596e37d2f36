// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.external;

import android.util.Log;

public final class Crisp {
    public static void log(Logger.Level level, String tag, String message) {
        if (level == Logger.Level.ERROR) {
            Log.e(tag, message);
        } else {
            Log.w(tag, message);
        }
    }
}
