/*
 * Replays one of two composable calls chosen by caseIndex: 0 sends a config and a one-argument
 * callback to SelectionScreens.configContent, any other index sends first and second, cast to
 * FormElement and d_2, to FormContent.element. The fields hold Object so both pairings fit, and
 * invoke casts them back.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.ui.FormContent;

public final class DualTargetLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public DualTargetLambda(Object first, int ignored, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        switch (caseIndex) {
            case 0: {
                // No changed mask is stored, so both branches hand the fixed value 1 to
                // updateChangedFlags.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                SelectionScreens.configContent((inputs.InputSpec.Config) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                FormContent.element((forms.FormElement) this.first, (androidx.compose.ui.d_2) this.second, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
