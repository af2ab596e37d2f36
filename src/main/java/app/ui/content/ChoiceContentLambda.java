/*
 * Captures every argument of ChoiceContent.Content and repeats that call whenever it is invoked
 * with a Composer. The fields are forwarded in constructor order, and the only computed value is
 * the changed flags with bit 0 added.
 */
package app.ui.content;

import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceContentLambda implements Function2 {

    public final boolean enabled;

    public final ChoiceListState choiceListState;

    public final Set selected;

    public final SelectionListener listener;

    public final Modifier modifier;

    public final int firstValue;

    public final int secondValue;

    public final int changed;

    /**
     * Each field is final and set once here. The Set is stored by reference, so any later change
     * the caller makes to it is seen by the next invoke.
     */
    public ChoiceContentLambda(boolean enabled, ChoiceListState choiceListState, Set selected, SelectionListener listener, Modifier modifier, int firstValue, int secondValue, int changed) {
        this.enabled = enabled;
        this.choiceListState = choiceListState;
        this.selected = selected;
        this.listener = listener;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ChoiceContent.Content(this.enabled, this.choiceListState, this.selected, this.listener, this.modifier, this.firstValue, this.secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;

    }
}
