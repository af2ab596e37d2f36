package app.compose.wrappers;

import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Deferred call to Screens.clickableScreen. invoke passes changed with bit 0 set, e.g. 6 becomes
 * 7, followed by the composer and the captured values. The second argument must be a non-null
 * Number.
 */
public final class ClickableContentLambda implements functions.Function2 {
    public final states.ScreenState state;
    public final boolean enabled;
    public final functions.Function1 onSelect;
    public final functions.Function0 onClick;
    public final functions.Function0 onLongClick;
    public final int changed;

    public ClickableContentLambda(int changed, functions.Function0 onClick, functions.Function0 onLongClick, functions.Function1 onSelect, states.ScreenState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        functions.Function0 onClick = this.onClick;
        functions.Function0 onLongClick = this.onLongClick;
        states.ScreenState state = this.state;
        boolean enabled = this.enabled;
        Screens.clickableScreen(changedFlags, composer, onClick, onLongClick, this.onSelect, state, enabled);
        return lang.Unit.INSTANCE;
    }
}
