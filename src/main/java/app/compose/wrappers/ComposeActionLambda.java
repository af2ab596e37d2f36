/*
 * Captures the arguments of one of two composable calls, chosen by which constructor built the
 * object, and replays that call when invoked with a Composer. The first constructor targets
 * SelectionScreens.selectionContent and the second SheetScreens.sheet; the shared Object fields
 * are cast back to each constructor's parameter types inside invoke.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ComposeActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the SelectionModel constructor and 1 by the ScreenModel constructor; invoke
     * routes every value other than 0 to the sheet branch.
     */
    public final int caseIndex;
    public final Object target;
    /**
     * Holds a Function0 in case 0 and a SheetModel.Payload in case 1, hence the Object type.
     */
    public final Object extra;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ComposeActionLambda(unnamed.SelectionModel target, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClick,
                               kotlin.jvm.functions.Function0 extra, int changed) {
        this.caseIndex = 0;
        this.target = target;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Parameter order differs from the other constructor: extra comes second here but fourth
     * there.
     */
    public ComposeActionLambda(models.ScreenModel target, sheets.SheetModel.Payload extra, kotlin.jvm.functions.Function1 onSelect,
                               kotlin.jvm.functions.Function0 onClick, int changed) {
        this.caseIndex = 1;
        this.target = target;
        this.extra = extra;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // changed | 1 sets the lowest bit, so a stored 2 becomes 3 before
                // updateChangedFlags; the other branch does the same.
                int changedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                SelectionScreens.selectionContent((unnamed.SelectionModel) target, onSelect, onClick, (kotlin.jvm.functions.Function0) extra, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                sheets.SheetScreens.sheet((models.ScreenModel) target, (sheets.SheetModel.Payload) extra, onSelect, onClick, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
