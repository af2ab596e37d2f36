/*
 * Answers one of two view model queries by kind. Kind 0 reports whether the current PaymentState
 * holds a StripeIntent of type d_2, treating a null state as false. Any other kind returns
 * viewModel.currentValue().
 */
package app.sheet.state;

import com.stripe.android.model.d_2;

import kotlin.jvm.functions.Function0;
import sheetdata.PaymentState;
import sheetui.SheetViewModel;

public final class StateCheck implements Function0 {
    public final int kind;
    public final SheetViewModel viewModel;

    public StateCheck(SheetViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
            switch (this.kind) {
                case 0:
                    PaymentState state = (PaymentState) this.viewModel.state.getValue();
                    return Boolean.valueOf((state != null ? state.stripeIntent : null) instanceof d_2);
                default:
                    return this.viewModel.currentValue();
            }
    }
}
