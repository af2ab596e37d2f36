/*
 * Replays a button composable with captured arguments whenever it is invoked with a Composer. kind
 * 0 casts first to ButtonState and second to a click callback for ButtonContent.Content. Any other
 * kind casts first to Modifier.Companion and second to RowItem.ButtonRowContent for
 * ButtonRow.Content.
 */
package app.ui.content;

import actions.ButtonRow;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import items.RowItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final int kind;

    public final int changed;

    public final Object first;

    public final Object second;

    public ButtonContentLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // ORing 1 into the stored flags sets bit 0, the force flag, and leaves the other
                // bits as given; for example, a stored changed of 6 becomes 7.
                ButtonContent.Content((ButtonState) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            default:
                ButtonRow.Content((Modifier.Companion) this.first, (RowItem.ButtonRowContent) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }

    }
}
