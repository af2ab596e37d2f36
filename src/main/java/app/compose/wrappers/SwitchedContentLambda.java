/*
 * Dispatches a single stored value to one of five composable calls chosen by caseIndex, casting it
 * to the type that call needs: a composable lambda, an i_2 value, a List, an ElementState or a
 * String. Any index above 3 falls into the String branch.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import java.util.List;

public final class SwitchedContentLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object value;

    /**
     * value must match the type cast in the branch caseIndex picks, or invoke fails with
     * ClassCastException; for example caseIndex 2 with a String value.
     */
    public SwitchedContentLambda(int ignored, int caseIndex, Object value) {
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
                // Cases 0 and 3 pass the fixed mask 7 and the others pass 1, since no changed mask
                // is kept.
                int changedFlags = ComposerUtils.updateChangedFlags(7);
                CommonContent.wrappedContent((lambdas.ComposableLambda) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.a((com.stripe.android.paymentsheet.paymentdatacollection.bacs.i_2) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                // The list is passed as a raw List; its element type is not checked here.
                lists.ListContent.items((List) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = ComposerUtils.updateChangedFlags(7);
                com.stripe.android.paymentsheet.ui.b_2.h((elements.ElementState) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                messages.MessageContent.message((java.lang.String) this.value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
