/*
 * Runs a Kotlin no-argument function as a Runnable and discards its return value. The stored mode
 * is read in run, but every value of it leads to exactly one invocation of the callback.
 */
package app.platform.api;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int mode;
    public final Function0 callback;

    public InvokeRunnable(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.callback.invoke();
                return;
        }

        this.callback.invoke();
    }
}
