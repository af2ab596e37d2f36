/*
 * Holds two callbacks, a screen model, a state value and two booleans for Screens.toggleScreen,
 * and repeats that call with them each time the runtime invokes it with a Composer, returning
 * Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ToggleContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final models.ScreenModel model;
    public final com.stripe.android.dordevik.model.D_2 state;
    public final boolean enabled;
    public final boolean checked;
    public final int changed;

    public ToggleContentLambda(kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, models.ScreenModel model, com.stripe.android.dordevik.model.D_2 state, boolean enabled, boolean checked, int changed) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.model = model;
        this.state = state;
        this.enabled = enabled;
        this.checked = checked;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The boxed int argument only has to be a non-null Number; its value is never read.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // With the lowest bit set, a stored changed of 0 becomes 1 and 16 becomes 17.
        int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        com.stripe.android.dordevik.model.D_2 state = this.state;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        // Arguments keep the constructor's order, with the composer and mask appended last.
        Screens.toggleScreen(this.onPrimary, this.onSecondary, this.model, state, enabled, checked, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
