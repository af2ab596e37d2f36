/*
 * Captures every argument of CheckboxContent.Content so that the same call can be repeated later
 * with a fresh Composer. invoke forwards the fields in constructor order, adds bit 0 to changed
 * and passes defaults through unchanged.
 */
package app.ui.content;

import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxContentLambda implements Function2 {

    public final boolean enabled;

    public final CheckboxState checkboxState;

    public final Modifier modifier;

    public final Set selected;

    public final SelectionListener listener;

    public final int firstValue;

    public final int secondValue;

    public final int changed;

    /**
     * Passed through exactly as given as the last argument of CheckboxContent.Content, unlike
     * changed, which gains bit 0.
     */
    public final int defaults;

    public CheckboxContentLambda(boolean enabled, CheckboxState checkboxState, Modifier modifier, Set selected, SelectionListener listener, int firstValue, int secondValue, int changed, int defaults) {
        this.enabled = enabled;
        this.checkboxState = checkboxState;
        this.modifier = modifier;
        this.selected = selected;
        this.listener = listener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument of invoke is not read, so the flags come only from the stored
        // changed; for example, 0 becomes 1 and 5 stays 5.
        CheckboxContent.Content(this.enabled, this.checkboxState, this.modifier, this.selected, this.listener, this.firstValue, this.secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;

    }
}
