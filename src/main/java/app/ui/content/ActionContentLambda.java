/*
 * Replays one of two composables with captured arguments whenever it is invoked with a Composer.
 * kind 0 draws FormElements.ChoiceField with a one-argument callback, and any other kind draws
 * ActionContent.Content with a no-argument callback. The item and callback are stored untyped and
 * cast back on each call, so the caller must pair the kind with matching types.
 */
package app.ui.content;

import actions.ActionContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import items.RowItem;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final Object item;

    public final Function callback;

    /**
     * kind selects the branch in invoke, so item must be a ToggleState.ChoiceState for kind 0 and
     * a RowItem.ActionState for any other kind, or the cast throws ClassCastException.
     */
    public ActionContentLambda(Object item, boolean enabled, Function callback, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.enabled = enabled;
        this.callback = callback;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int kind = this.kind;
        switch (kind) {
            case 0:
                boolean enabled = this.enabled;
                Function1 onChange = (Function1) this.callback;
                // The flags are fixed at 1 rather than read from a field, so only bit 0, the force
                // flag Compose checks, is set.
                FormElements.ChoiceField((ToggleState.ChoiceState) this.item, enabled, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                boolean actionEnabled = this.enabled;
                Function0 onClick = (Function0) this.callback;
                ActionContent.Content((RowItem.ActionState) this.item, actionEnabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }

    }
}
