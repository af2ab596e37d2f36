/*
 * Holds the arguments for the static call a on a_2 in the paymentsheet ui package. These are a
 * PrimaryButton nested value, button state, billing details, two booleans, a callback, a modifier
 * and colors. It replays the call with the composer on each invoke.
 */
package app.ui;

import billing.Billing;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import theme.Colors;
import viewstate.ButtonState;

public final class PrimaryButtonLambda implements Ug.p_2 {
    public final PrimaryButton.a_2.b_2 $button;
    public final boolean $$changed;
    public final ButtonState $onSuccess;
    public final Billing.Details $colors;
    public final boolean $element;
    public final Ug.a_2 $modifier;
    public final androidx.compose.ui.d_2.a_2 $onDispose;
    public final Colors $onClick;
    /**
     * Int from which invoke derives the flags by setting bit 0, so 12 becomes 13. It is never
     * passed on directly.
     */
    public final int $enabled;

    public PrimaryButtonLambda(PrimaryButton.a_2.b_2 button, boolean changed, ButtonState onSuccess, Billing.Details colors, boolean element, Ug.a_2 modifier, androidx.compose.ui.d_2.a_2 onDispose, Colors onClick, int enabled) {
        this.$button = button;
        this.$$changed = changed;
        this.$onSuccess = onSuccess;
        this.$colors = colors;
        this.$element = element;
        this.$modifier = modifier;
        this.$onDispose = onDispose;
        this.$onClick = onClick;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = T.l1_2.b(this.$enabled | 1);
        com.stripe.android.paymentsheet.ui.a_2.a(this.$button, this.$$changed, this.$onSuccess, this.$colors, this.$element, this.$modifier, this.$onDispose, this.$onClick, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
