/*
 * Reduces four boolean inputs and the sheet's configuration to one flag that says whether the
 * primary button is enabled.
 */
package paymentsheet;

import kotlin.jvm.functions.Function4;

public final class PrimaryButtonEnabledCombiner implements Function4 {
    public final SheetState state;

    public PrimaryButtonEnabledCombiner(SheetState state) {
        this.state = state;
    }

    @Override
    public final Object e(Object a, Object b, Object c, Object d) {
        boolean bool = (boolean) a;
        boolean bool1 = (boolean) b;
        boolean bool2 = (boolean) c;
        boolean bool3 = (boolean) d;
        SheetState screenTransformMapper = this.state;
        boolean bool4 = screenTransformMapper.configuration.isOptional;
        // When isOptional is false, a and b must both hold, so a true with b false gives false.
        // When isOptional is true, b alone counts.
        if (bool4 == false) {
            bool = bool && bool1 ? true : false;
            bool1 = bool;
        }

        boolean bool5 = false;
        boolean bool6 = screenTransformMapper.billingConfiguration.b == com.stripe.android.paymentsheet.l_2.d_2.b_2.Always;
        boolean bool7 = screenTransformMapper.billingConfiguration.d == com.stripe.android.paymentsheet.l_2.d_2.a_2.Full;
        // c must be true when billing b is Always, and d must be true when billing d is Full;
        // otherwise bool5 stays false.
        if (!(!bool2 && bool6) && !(!bool3 && bool7)) {
            bool5 = true;
        }

        if (bool1 && bool5) {
            return true;
        } else {
            return false;
        }
    }
}
