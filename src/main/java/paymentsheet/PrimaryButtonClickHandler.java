/*
 * Handles a primary button click. It optionally reports a processing state, then runs the confirm
 * action, and then posts a state update to the view model.
 */
package paymentsheet;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import sheetui.StateUpdateLambda;

public final class PrimaryButtonClickHandler implements Function0 {
    public final boolean showSpinner;
    public final SheetViewModel viewModel;
    public final ConfirmAction onDone;

    public PrimaryButtonClickHandler(boolean showSpinner, SheetViewModel viewModel, ConfirmAction onDone) {
        this.showSpinner = showSpinner;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The processing state is pushed only when showSpinner is set, and it is pushed before
        // onDone runs.
        if (this.showSpinner) {
            Object onResult = PrimaryButton.a_2.c_2.a;
            this.viewModel.onProcessingStateChange.invoke(onResult);
        }

        this.onDone.invoke();
        // This update is posted on every click, after onDone returns.
        StateUpdateLambda onClickWithDelay = new StateUpdateLambda(7);
        this.viewModel.onStateUpdate.invoke(onClickWithDelay);
        return Unit.a;
    }
}
