/*
 * Stores the arguments of a Screens.clickableScreen call so it can be re-run later as a
 * two-argument function taking a Composer and a boxed int; each invoke repeats the same call with
 * the stored values.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ClickableContentLambda implements kotlin.jvm.functions.Function2 {
    public final states.ScreenState state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final int changed;

    public ClickableContentLambda(int changed, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function1 onSelect, states.ScreenState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Only the composer is used; the boxed int that follows is unboxed just as a Number check,
        // so a non-Number argument fails with ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The lowest bit is set on the stored mask before conversion, so a stored 4 becomes 5 and
        // a stored 5 stays 5.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
        states.ScreenState state = this.state;
        boolean enabled = this.enabled;
        // Flags come first and the composer second here, an order that differs from the
        // constructor's parameter list.
        Screens.clickableScreen(changedFlags, composer, onClick, onLongClick, this.onSelect, state, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
