// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.L;

import android.os.Handler;
import android.os.Looper;

public final class k_2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    // Runs the task on the main thread after the delay.
    public static void a(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
