/*
 * Sends one stored value to one of two composable calls by caseIndex: 0 casts it for
 * Screens.valueContent, any other index treats it as a Function0 for e_2.e.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ValueDispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object value;

    public ValueDispatchLambda(int ignored, int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        switch (caseIndex) {
            case 0: {
                // Each branch uses its own fixed mask, 1 here and 7 in the default branch, as no
                // changed mask is stored.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                Screens.valueContent((com.stripe.android.dordevik.model.p_2.b_2) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposerUtils.updateChangedFlags(7);
                // The Function0 is handed over, not invoked, by this wrapper.
                com.stripe.android.paymentsheet.ui.e_2.e((kotlin.jvm.functions.Function0) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
