/*
 * Forwards each com.stripe.android.paymentsheet.r_2 value to PaymentSheetFragment.b, together with
 * the fragment captured at construction, and adds no logic of its own.
 */
package paymentsheet2;

import Ld.x_2;

import com.reactnativestripesdk.PaymentSheetFragment;

public final class PaymentOptionListener implements x_2 {
    public final PaymentSheetFragment fragment;

    public PaymentOptionListener(PaymentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(com.stripe.android.paymentsheet.r_2 option) {
        PaymentSheetFragment.b(this.fragment, option);
    }
}
