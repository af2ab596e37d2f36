// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.helpers;

import im.crisp.client.internal.L.k_2;

public final class MainExecutor {
    // Runs the task on the main thread.
    public static void post(Runnable task) {
        k_2.a(task, 0L);
    }
}
