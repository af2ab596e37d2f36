/*
 * Performs cleanup in two steps: it disposes an optional Disposable, then invokes the onDispose
 * callback, and returns Fg.D_2.a.
 */
package app.ui;

import lifecycle.Disposable;

public final class DisposableActionLambda implements Ug.a_2 {
    public final Disposable $disposable;
    public final Ug.a_2 $onDispose;

    public DisposableActionLambda(Disposable disposable, Ug.a_2 onDispose) {
        this.$disposable = disposable;
        this.$onDispose = onDispose;
    }

    @Override
    public final Object invoke() {
        Disposable disposable = this.$disposable;
        // A null disposable is skipped and onDispose still runs. If dispose throws, onDispose is
        // never reached.
        if (disposable != null) {
            disposable.dispose();
        }
        this.$onDispose.invoke();
        return Fg.D_2.a;
    }
}
