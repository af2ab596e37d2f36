/*
 * Passes each Ud.f_2 result to PaymentSheetFragment.c, together with the fragment captured at
 * construction, with no other handling.
 */
package paymentsheet2;

import com.reactnativestripesdk.PaymentSheetFragment;

public final class PaymentSheetFlowListener implements Ld.s_2 {
    public final PaymentSheetFragment fragment;

    public PaymentSheetFlowListener(PaymentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Ud.f_2 result) {
        PaymentSheetFragment.c(this.fragment, result);
    }
}
