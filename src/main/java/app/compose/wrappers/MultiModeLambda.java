/*
 * Replays one of three composable calls, picked by caseIndex, with three stored arguments held as
 * Object: 0 goes to AccountRows.accountDetails, 1 to DialogContent.dialog, and any other index to
 * BannerContent.banner. Each branch casts the fields back to the parameter types of its target and
 * sets the lowest bit on the stored changed mask.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class MultiModeLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public MultiModeLambda(Object first, Object second, Object third, int changed, int caseIndex) {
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
        // The cast to Integer is stricter than Number: a Long here throws ClassCastException.
        Integer num = (Integer) flagsArg;
        switch (caseIndex) {
            case 0: {
                num.intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                AccountRows.accountDetails((AccountRowState) this.first, (com.stripe.android.dordevik.model.E_2) this.second, (com.stripe.android.dordevik.model.z_2) this.third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DialogContent.dialog((dialogs.DialogState) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // This branch only checks the int argument for null instead of unboxing it; in
                // every branch its value is unused.
                num.getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // In case 1 and the default case, second and third are both Function0 callbacks,
                // passed in the order they were given.
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.second;
                kotlin.jvm.functions.Function0 third = (kotlin.jvm.functions.Function0) this.third;
                app.ui.compose2.BannerContent.banner((app.ui.compose2.BannerState) this.first, second, third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
