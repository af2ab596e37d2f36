/*
 * On each invoke(), builds a new CallbackLaunchJob from the captured config and onDone callback
 * and passes it to F5.c_2.G with the captured scope and the value 3.
 */
package app.ui.compose;

public final class LaunchActionLambda implements Ug.a_2 {
    public final lh.c_2 scope;
    public final Gc.j config;
    public final Ug.a_2 onDone;

    public LaunchActionLambda(final lh.c_2 scope, final Gc.j config, final Ug.a_2 onDone) {
        this.scope = scope;
        this.config = config;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        final CallbackLaunchJob job = new CallbackLaunchJob(this.config, this.onDone, null);
        F5.c_2.G(this.scope, null, job, 3);
        return Fg.D_2.a;
    }
}
