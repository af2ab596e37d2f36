/*
 * Stores two objects and a flag word and replays one of two composable calls with a Composer.
 * style 0 calls SheetScreens.content with a SheetState and a SheetViewModel, and any other style
 * calls ButtonScreens.content with a Function0 and a Modifier. The flags in subtitle get bit 0 set
 * before ComposerUtils.updateChangedFlags.
 */
package paymentsheet;

import buttons.ButtonScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ScreenContent implements Function2 {
    public final Object title;
    public final int subtitle;
    // selects which of the merged composable calls this instance performs
    public final int style;
    public final Object onAction;

    /**
     * onClick is stored as title, modifier as onAction, i1 as the flags and i2 as the selector.
     */
    public ScreenContent(Object onClick, int i1, int i2, Object modifier) {
        this.title = onClick;
        this.onAction = modifier;
        this.subtitle = i1;
        this.style = i2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer)composer;
        Integer size = (Integer)i;
        switch (this.style) {
            case 0:
                {
                    size.intValue();
                    int old = ComposerUtils.updateChangedFlags(this.subtitle | 1);
                    SheetScreens.content((SheetState)this.title, (SheetViewModel)this.onAction, (Composer)composer2, (int)old);
                    return Unit.a;
                }
            default:
                {
                    // Only fails on a null argument; its value is unused, as in the other branch.
                    size.getClass();
                    int composed7 = ComposerUtils.updateChangedFlags(this.subtitle | 1);
                    ButtonScreens.content((Function0)this.title, (androidx.compose.ui.Modifier)this.onAction, (Composer)composer2, composed7);
                    return Unit.a;
                }
        }
    }
}
