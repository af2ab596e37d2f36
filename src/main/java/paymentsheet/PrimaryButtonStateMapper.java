/*
 * Builds a new PrimaryButton.b_2 from the stored label, enabled flag and view model, attaching a
 * fresh PrimaryButtonClickHandler on each call.
 */
package paymentsheet;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function1;

import labels.ButtonLabel;

public final class PrimaryButtonStateMapper implements Function1 {
    public final ButtonLabel config;
    public final boolean enabled;
    public final SheetViewModel viewModel;
    public final boolean isProcessing;
    public final ConfirmAction onClick;

    public PrimaryButtonStateMapper(
            ButtonLabel config,
            boolean enabled,
            SheetViewModel viewModel,
            boolean processing,
            ConfirmAction onClick
    ) {
        this.config = config;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.isProcessing = processing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object state) {
        // The incoming state is cast but not otherwise read; the result depends only on the stored
        // fields and viewModel.lockVisible.
        PrimaryButton.b_2 state2 = (PrimaryButton.b_2)state;
        ConfirmAction str = this.onClick;
        boolean bool = this.isProcessing;
        SheetViewModel payWithGoogleButton = this.viewModel;
        // Each call creates a new handler that captures isProcessing, the view model and the
        // confirm action held when this mapper was built.
        PrimaryButtonClickHandler onBoundsChanged = new PrimaryButtonClickHandler(bool, payWithGoogleButton, str);
        return new PrimaryButton.b_2(
                this.config,
                onBoundsChanged,
                this.enabled, payWithGoogleButton.lockVisible
        );
    }
}
