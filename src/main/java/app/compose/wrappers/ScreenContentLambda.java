/*
 * Bundles the arguments for one of three composable calls and replays it when invoked with a
 * Composer. Each constructor fixes caseIndex, 0 for a screen state, 1 for a form section and 2 for
 * insets, and spreads its arguments over six generic slots. invoke reads caseIndex and casts the
 * slots back for Screens.screen, FormContent.section or SheetLayout.scaffold.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.ui.FormContent;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0, 1 or 2 are set; invoke routes anything other than 0 or 1 to the scaffold branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Holds a Function0 in the first two cases and a ComposableLambda in the third.
     */
    public final lang.Function sixth;
    public final int changed;
    public final boolean flag;

    /**
     * Arguments are not stored in slot order: for example, the fifth constructor parameter lands
     * in third and the sixth in second.
     */
    public ScreenContentLambda(states.ScreenState state, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 sixth, kotlin.jvm.functions.Function1 fifth, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function0 second, boolean flag, int changed) {
        this.caseIndex = 0;
        this.first = state;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Here changed is data for FormContent.section, not a mask adjusted in invoke.
     */
    public ScreenContentLambda(forms.FormSpec.Section section, app.ui.FormController controller, settings.FormSettings settings, boolean flag, int changed, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function1 fifth, kotlin.jvm.functions.Function0 sixth, int ignored) {
        this.caseIndex = 1;
        this.first = section;
        this.second = controller;
        this.third = settings;
        this.flag = flag;
        this.changed = changed;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The modifier goes into second and the spacing into fourth, matching the casts in the default
     * branch.
     */
    public ScreenContentLambda(boolean flag, layout.Insets insets, layout.Spacing.Vertical spacing, lambdas.ComposableLambda sixth, androidx.compose.ui.d_2 modifier, com.stripe.android.paymentsheet.l_2.b_2.b_3.b_4.a_2 fifth, lambdas.ComposableLambda third, int changed) {
        this.caseIndex = 2;
        this.flag = flag;
        this.first = insets;
        this.fourth = spacing;
        this.sixth = sixth;
        this.second = modifier;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // As in the default branch, the lowest bit is set, so a stored 12 becomes 13.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.second;
                boolean flag = this.flag;
                // The slots are passed in the constructor's parameter order, which undoes the
                // shuffle made when storing them.
                Screens.screen((states.ScreenState) this.first, (kotlin.jvm.functions.Function0) this.fourth, (kotlin.jvm.functions.Function0) this.sixth, (kotlin.jvm.functions.Function1) this.fifth, (kotlin.jvm.functions.Function1) this.third, second, flag, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // This branch uses the fixed mask 9 and sends the stored changed as an ordinary
                // argument, ahead of fourth.
                int changedFlags = ComposerUtils.updateChangedFlags(9);
                kotlin.jvm.functions.Function1 fifth = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function0 sixth = (kotlin.jvm.functions.Function0) this.sixth;
                FormContent.section((forms.FormSpec.Section) this.first, (app.ui.FormController) this.second, (settings.FormSettings) this.third, this.flag, this.changed, (kotlin.jvm.functions.Function0) this.fourth, fifth, sixth, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Both ComposableLambda slots, sixth and third, are passed on without being
                // invoked here.
                layout.Insets insets = (layout.Insets) this.first;
                lambdas.ComposableLambda third = (lambdas.ComposableLambda) this.third;
                sheetui.SheetLayout.scaffold(this.flag, insets, (layout.Spacing.Vertical) this.fourth, (lambdas.ComposableLambda) this.sixth, (androidx.compose.ui.d_2) this.second, (com.stripe.android.paymentsheet.l_2.b_2.b_3.b_4.a_2) this.fifth, third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
