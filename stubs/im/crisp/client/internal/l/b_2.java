// Stands in for the support chat SDK's internals (not served by any registry).
// Tracks whether the chat is in the foreground (started/stopped by ChatActivity).
package im.crisp.client.internal.l;

import android.content.Context;

public final class b_2 {
    private static boolean started;

    public static void b(Context context) {
        started = true;
    }

    public static void c(Context context) {
        started = false;
    }
}
