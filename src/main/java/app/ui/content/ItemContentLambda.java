/*
 * Replays one of two item composables with a captured item and modifier whenever it is invoked
 * with a Composer. kind 0 casts item to ItemState for ItemContent.Content, and any other kind
 * casts it to ItemRowState for ItemRow.Content.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rows.ItemRow;
import rows.ItemRowState;

public final class ItemContentLambda implements Function2 {

    public final int kind;

    public final Modifier modifier;

    public final int changed;

    public final Object item;

    /**
     * This single constructor takes kind from the caller, so item must already have the type that
     * kind's branch casts to.
     */
    public ItemContentLambda(Object item, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int kind = this.kind;
        switch (kind) {
            case 0:
                ItemContent.Content((ItemState) this.item, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            default:
                ItemRow.Content((ItemRowState) this.item, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }

    }
}
