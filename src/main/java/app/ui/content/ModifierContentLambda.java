/*
 * Captures the arguments of FormElements.ModifierContent, including a screen state and a content
 * value, and repeats that call whenever it is invoked with a Composer. changed gains bit 0 and
 * defaults is passed as given.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {

    public final Modifier modifier;

    public final ScreenState screenState;

    public final boolean enabled;

    public final b0.a_2 content;

    public final int changed;

    public final int defaults;

    public ModifierContentLambda(Modifier modifier, ScreenState screenState, boolean enabled, b0.a_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.screenState = screenState;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // With a stored changed of 2, the call receives updateChangedFlags(3), and defaults is
        // forwarded unchanged.
        FormElements.ModifierContent(this.modifier, this.screenState, this.enabled, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;

    }
}
