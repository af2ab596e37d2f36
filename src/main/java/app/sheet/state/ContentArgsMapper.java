/*
 * Combines four inputs into the wallet button arguments. From the optional PaymentState it derives
 * an enabled flag, the supported type list and an intent type check. It also builds two callable
 * objects bound to the view model by method name. All of these, plus two view model members, go to
 * WalletButtons.Companion.create.
 */
package app.sheet.state;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.d_2;
import com.stripe.android.paymentsheet.t_2;
import com.stripe.android.paymentsheet.x_2;
import com.stripe.android.paymentsheet.y_2;

import java.util.List;

import collections.EmptyItems;
import kotlin.jvm.functions.Function4;
import sheetdata.PaymentState;
import sheetstate.WalletButtons;

public final class ContentArgsMapper implements Function4 {
    public final t_2 paymentSheetViewModel;

    public ContentArgsMapper(t_2 paymentSheetViewModel) {
        this.paymentSheetViewModel = paymentSheetViewModel;
    }

    @Override
    public final Object invoke(Object isZeroTax, Object currencyCode, Object sepaMandateNeeded, Object state) {
        Boolean privacyPolicyCompact = (Boolean) isZeroTax;
        String str = (String) currencyCode;
        // Unboxing means a null third argument throws NullPointerException, while the first
        // argument stays a boxed Boolean and may pass null through.
        boolean mandateNeeded = (Boolean) sepaMandateNeeded;
        PaymentState paymentState = (PaymentState) state;
        boolean enabled = true;
        // enabled stays true only when a state is present and its isEnabled flag is set; a null
        // state disables it.
        if (!(paymentState != null && paymentState.isEnabled)) {
            enabled = false;
        }

        List linkCommon;
        if (paymentState != null) {
            linkCommon = paymentState.supportedTypes();
        } else {
            linkCommon = null;
        }

        // A null state and a null supportedTypes result both fall back to EmptyItems.INSTANCE, so
        // create never receives a null list here.
        if (linkCommon == null) {
            linkCommon = EmptyItems.INSTANCE;
        }

        List accentReactive = linkCommon;
        t_2 paymentSheetViewModel = this.paymentSheetViewModel;
        // Each object is built from the view model, its class, a method name and a signature
        // string, naming checkoutWithGooglePay and checkoutWithLink respectively.
        x_2 adApi = new x_2(0, paymentSheetViewModel, t_2.class, "checkoutWithGooglePay", "checkoutWithGooglePay()V", 0);
        y_2 linkApi = new y_2(0, paymentSheetViewModel, t_2.class, "checkoutWithLink", "checkoutWithLink()V", 0);
        boolean intentMatches;


        if (paymentState != null) {
            StripeIntent intent = paymentState.stripeIntent;
            intentMatches = intent instanceof d_2;
        } else {
            intentMatches = false;
        }

        return WalletButtons.Companion.create(privacyPolicyCompact,
                str,
                enabled,
                paymentSheetViewModel.i0,
                mandateNeeded,
                accentReactive, paymentSheetViewModel.j0,
                adApi,
                linkApi,
                intentMatches);
    }
}
