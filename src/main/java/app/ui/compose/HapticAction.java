/*
 * Runs onAction with haptic feedback, but only when the captured enabled flag is false; when it is
 * true, invoke() does nothing and returns Fg.D_2.a.
 */
package app.ui.compose;

import android.os.Build;
import android.view.View;

public final class HapticAction implements Ug.a_2 {
    public final boolean enabled;
    public final View view;
    public final Ug.a_2 onAction;

    public HapticAction(final boolean enabled, final View view, final Ug.a_2 onAction) {
        this.enabled = enabled;
        this.view = view;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            // Feedback code 16 is requested only on API level 30 or higher; older devices still
            // run onAction, without feedback.
            if (Build.VERSION.SDK_INT >= 30) {
                this.view.performHapticFeedback(16);
            }
            this.onAction.invoke();
        }
        return Fg.D_2.a;
    }
}
