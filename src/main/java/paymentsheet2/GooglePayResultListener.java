/*
 * Passes each Google Pay launcher result to GooglePayPaymentMethodLauncherFragment.b and keeps no
 * state.
 */
package paymentsheet2;

import com.reactnativestripesdk.GooglePayPaymentMethodLauncherFragment;

public final class GooglePayResultListener implements com.stripe.android.googlepaylauncher.k_2.f_2 {
    @Override
    public final void a(com.stripe.android.googlepaylauncher.k_2.e_2 result) {
        GooglePayPaymentMethodLauncherFragment.b(result);
    }
}
