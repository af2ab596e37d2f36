/*
 * Captures a text, a modifier, an enabled flag and the changed and defaults flags. It repeats a
 * call to StringContent.Content with them whenever it is invoked with a Composer.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {

    public final String text;

    public final Modifier modifier;

    public final boolean enabled;

    public final int changed;

    public final int defaults;

    public StringContentLambda(String text, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changed gains bit 0, so for example 0 becomes 1, while defaults passes through unchanged
        // as the last argument.
        StringContent.Content(this.text, this.modifier, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;

    }
}
