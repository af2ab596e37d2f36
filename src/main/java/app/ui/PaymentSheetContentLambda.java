/*
 * Captures sheet state, two Config values, resources, callbacks, content, a view model and a
 * modifier. On invoke, it passes them all, plus the composer and the derived flags, to the static
 * method b on b_2 in the paymentsheet ui package.
 */
package app.ui;

import config.Config;
import handlers.Callbacks;
import handlers.Resources;
import paymentcontent.PaymentContent;
import paymentstate.PaymentSheetState;
import viewstate.PaymentViewModel;

public final class PaymentSheetContentLambda implements Ug.p_2 {
    public final PaymentSheetState $onFailure;
    public final Config $config;
    public final Resources $modifier;
    public final Callbacks $onCreate;
    /**
     * Second Config value, passed fifth, right after the callbacks. Its position relative to
     * $config must match the callee's parameters, since both share one type and a swap would still
     * compile.
     */
    public final Config $endPadding;
    public final PaymentContent $onClick;
    public final PaymentViewModel $onSuccess;
    public final androidx.compose.ui.d_2 $onDestroy;
    public final int $$changed;

    public PaymentSheetContentLambda(PaymentSheetState onFailure, Config config, Resources modifier, Callbacks onCreate, Config endPadding, PaymentContent onClick, PaymentViewModel onSuccess, androidx.compose.ui.d_2 onDestroy, int changed) {
        this.$onFailure = onFailure;
        this.$config = config;
        this.$modifier = modifier;
        this.$onCreate = onCreate;
        this.$endPadding = endPadding;
        this.$onClick = onClick;
        this.$onSuccess = onSuccess;
        this.$onDestroy = onDestroy;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from $$changed with bit 0 set, so a stored 8 becomes 9.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        com.stripe.android.paymentsheet.ui.b_2.b(this.$onFailure, this.$config, this.$modifier, this.$onCreate, this.$endPadding, this.$onClick, this.$onSuccess, this.$onDestroy, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
