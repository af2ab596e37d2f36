/*
 * Packs many unrelated no-argument callbacks into one class. The constructor captures one target
 * object and an integer variant. invoke() casts the target to the type that variant expects, then
 * either returns something read from it or performs a side effect and returns Fg.D_2.a. Callers
 * must pair each variant with a target of the matching type, because a mismatch fails with
 * ClassCastException only when invoke() runs.
 */
package app.factory;

import C.u0_2;

import T.j0_2;

import android.content.Context;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class LambdaSupplier implements Ug.a_2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Held as Object and cast per variant, so the same field may carry a Suppliers.Pair, a
     * Context, a ChallengeActivity, a ChallengeFragment and other types.
     */
    public final Object target;

    public LambdaSupplier(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0:
                return (Suppliers.Pair) this.target;
            case 1:
                O0.D_2 pending = (O0.D_2) this.target;
                // The null check lets a missing target skip the call and still return Fg.D_2.a.
                if (pending != null) {
                    pending.a();
                }
                return Fg.D_2.a;
            case 2:
                return ((PaymentLauncherContract.a_2) this.target).d();
            case 3:
                return ((AddressElementActivity) this.target).b;
            case 4:
                return ((N4.e_2) this.target).c.invoke().b;
            case 5:
                com.stripe.android.view.h_2 view = (com.stripe.android.view.h_2) this.target;
                // The post is queued only when getPostalCodeEnabled() returns true; otherwise
                // nothing is scheduled.
                if (view.getPostalCodeEnabled()) {
                    view.post(new Hf.b_2(view, 3));
                }
                return Fg.D_2.a;
            case 6:
                ((j0_2) this.target).setValue(Boolean.FALSE);
                return Fg.D_2.a;
            case 7:
                // Returns the target as captured, with no cast, so any object, including null,
                // comes back unchanged.
                return this.target;
            case 8:
                ((he.r_2) this.target).l.invoke(Ud.i_2.c_2.b);
                return Fg.D_2.a;
            case 9:
                // Example: j() returning 3 yields U0.f_2(8f), and j() returning 0 or a negative
                // value yields U0.f_2(0f).
                return new U0.f_2((float) (((u0_2) this.target).a_6.j() > 0 ? 8 : 0));
            case 10:
                // Only Ud.i_2.b_2 and Ud.i_2.f_2 values are mapped; any other value, including
                // null, makes this variant return null.
                Ud.i_2 selection = (Ud.i_2) ((vd.h_2) this.target).b.b.a.getValue();
                if (selection instanceof Ud.i_2.b_2) {
                    result = new com.stripe.android.paymentsheet.e_2.a_2((Ud.i_2.b_2) selection);
                } else {
                    result = selection instanceof Ud.i_2.f_2 ? new com.stripe.android.paymentsheet.e_2.b_2((Ud.i_2.f_2) selection) : null;
                }
                return result;
            case 11:
                return ((ChallengeFragment) ((ChallengeActivity) this.target).d.getValue()).getViewBinding$3ds2sdk_release();
            case 12:
                return ChallengeFragment.p((ChallengeFragment) this.target);
            default:
                // Any variant outside 0 to 12, such as 13 or -1, lands here; mode 0 opens the
                // named preferences file as private to the app.
                return ((Context) this.target).getSharedPreferences("FraudDetectionDataStore", 0);
        }
    }
}
