/*
 * Captures the arguments of SelectionContent.Content, namely the enabled flag, selection state,
 * selected set and listener. It repeats that call whenever it is invoked with a Composer.
 */
package app.ui.content;

import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionContentLambda implements Function2 {

    public final boolean enabled;

    public final SelectionState selectionState;

    public final Set selected;

    public final SelectionListener listener;

    public final int changed;

    public SelectionContentLambda(boolean enabled, SelectionState selectionState, Set selected, SelectionListener listener, int changed) {
        this.enabled = enabled;
        this.selectionState = selectionState;
        this.selected = selected;
        this.listener = listener;
        this.changed = changed;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changed gains bit 0 here, so for example 4 becomes 5. No defaults mask is passed to this
        // callee.
        SelectionContent.Content(this.enabled, this.selectionState, this.selected, this.listener, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;

    }
}
