/*
 * Replays one of two composable calls from three stored Object values: caseIndex 0 sends a model,
 * a one-argument callback and a Function0 to SelectionScreens.modelContent, and any other index
 * sends two Strings and an a_2 value to f_2.d. Both branches set the lowest bit of the stored
 * changed mask before conversion.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ThreeArgContentLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public ThreeArgContentLambda(Object first, Object second, Object third, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        // Casting to Integer rejects any other Number type with ClassCastException.
        Integer num = (Integer) flagsArg;
        switch (caseIndex) {
            case 0: {
                num.intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SelectionScreens.modelContent((com.stripe.android.dordevik.model.m) this.first, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function0) this.third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Here the int argument is only null-checked, not unboxed; its value is unused in
                // both branches.
                num.getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                String second = (String) this.second;
                androidx.compose.ui.d_2.a_2 third = (androidx.compose.ui.d_2.a_2) this.third;
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.d((String) this.first, second, third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
