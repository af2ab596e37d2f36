/*
 * Passes a PrimaryButton.b_2 and the stored enabled flag to PrimaryButton.b_2.a and returns the
 * result.
 */
package paymentsheet;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function1;

public final class PrimaryButtonEnabledUpdater implements Function1 {
    public final boolean enabled;

    public PrimaryButtonEnabledUpdater(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object state) {
        PrimaryButton.b_2 state2 = (PrimaryButton.b_2)state;
        // A null state stays null instead of being passed on.
        if (state2 != null) {
            return PrimaryButton.b_2.a(state2, this.enabled);
        }
        return null;
    }
}
