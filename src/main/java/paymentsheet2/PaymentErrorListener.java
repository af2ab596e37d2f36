/*
 * Forwards an error and a flag to PaymentSheetFragment.e, together with the fragment given at
 * construction.
 */
package paymentsheet2;

import com.reactnativestripesdk.PaymentSheetFragment;

public final class PaymentErrorListener implements com.stripe.android.paymentsheet.l_2.j.a_2 {
    public final PaymentSheetFragment fragment;

    public PaymentErrorListener(PaymentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Throwable error, boolean flag) {
        // The argument order changes here: the flag goes before the error.
        PaymentSheetFragment.e(this.fragment, flag, error);
    }
}
