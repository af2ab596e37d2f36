/*
 * Repeats a call to FormElements.ToggleContent with a stored toggle state, enabled flag and change
 * callback whenever it is invoked with a Composer.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {

    public final ToggleState toggleState;

    public final boolean enabled;

    public final Function1 onChange;

    public ToggleContentLambda(ToggleState toggleState, boolean enabled, Function1 onChange, int changed) {
        this.toggleState = toggleState;
        this.enabled = enabled;
        this.onChange = onChange;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flags are the constant 1, setting only bit 0. onChange is handed on without being
        // called here.
        FormElements.ToggleContent(this.toggleState, this.enabled, this.onChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;

    }
}
