package app.platform.api;

import functions.NoArgFunction;

public final class InvokeRunnable implements Runnable {
    public final int mode;
    public final NoArgFunction callback;

    public InvokeRunnable(NoArgFunction callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every mode value ends in exactly one invocation of the callback.
        switch (mode) {
            case 0:
                this.callback.invoke();
                return;
        }

        this.callback.invoke();
    }
}
