/*
 * Replays PaymentSheetScreens.paymentMethodRow each time it is invoked with a composer. It passes
 * a captured item, a flag, a style, a payment form and the ScreenViewModel.
 */
package app.ui;

import form.Form;
import sheetstate.PaymentMethodItem;

public final class PaymentMethodRowLambda implements Ug.p_2 {
    public final PaymentMethodItem $onSuccess;
    public final boolean $onClick;
    public final PaymentMethodStyle $content;
    public final Form.Payment $padding;
    public final ScreenViewModel $viewModel;
    public final int $$changed;

    /**
     * The parameter names do not describe the values: onSuccess takes the PaymentMethodItem and
     * padding takes the Form.Payment. They are forwarded in the order received.
     */
    public PaymentMethodRowLambda(PaymentMethodItem onSuccess, boolean onClick, PaymentMethodStyle content, Form.Payment padding, ScreenViewModel viewModel, int changed) {
        this.$onSuccess = onSuccess;
        this.$onClick = onClick;
        this.$content = content;
        this.$padding = padding;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        PaymentSheetScreens.paymentMethodRow(this.$onSuccess, this.$onClick, this.$content, this.$padding, this.$viewModel, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
