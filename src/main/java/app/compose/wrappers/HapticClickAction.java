/*
 * Turns a click into two steps: haptic feedback on the stored view, then the one-argument callback
 * applied to the stored item.
 */
package app.compose.wrappers;

import android.view.View;

public final class HapticClickAction implements kotlin.jvm.functions.Function0 {
    public final View view;
    public final kotlin.jvm.functions.Function1 onClick;
    public final com.stripe.android.dordevik.model.E_2 item;

    public HapticClickAction(View view, kotlin.jvm.functions.Function1 onClick, com.stripe.android.dordevik.model.E_2 item) {
        this.view = view;
        this.onClick = onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Feedback is requested first, so it still happens if the callback throws; 6 is passed as
        // the feedback constant.
        this.view.performHapticFeedback(6);
        this.onClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
