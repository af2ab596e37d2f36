/*
 * On each invoke(), wraps the captured view, enabled flag and callback in a new HapticAction and
 * passes it to host.throttle.
 */
package app.ui.compose;

import android.view.View;

public final class ViewClickAction implements Ug.a_2 {
    public final Throttler host;
    public final boolean enabled;
    public final View view;
    public final Ug.a_2 onAction;

    public ViewClickAction(final Throttler host, final boolean enabled, final View view, final Ug.a_2 onAction) {
        this.host = host;
        this.enabled = enabled;
        this.view = view;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        final Throttler host = this.host;
        final View view = this.view;
        final Ug.a_2 onAction = this.onAction;
        final boolean enabled = this.enabled;
        // enabled is forwarded unchanged, so HapticAction's rule applies: onAction can run only
        // when enabled is false, with feedback on API 30 or higher.
        final HapticAction hapticAction = new HapticAction(enabled, view, onAction);
        final Throttler throttler = host;
        throttler.throttle(hapticAction);
        return Fg.D_2.a;
    }
}
