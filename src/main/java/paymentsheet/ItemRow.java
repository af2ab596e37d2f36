/*
 * Captures the arguments of FormComposables.itemRow and replays that call when invoked with a
 * Composer. The stored flags get bit 0 set before passing through
 * ComposerUtils.updateChangedFlags.
 */
package paymentsheet;

import elements.ItemController;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ItemRow implements Function2 {
    /**
     * Holds the boolean that is passed as the first argument of itemRow.
     */
    public final boolean color;
    public final ItemController onItemSelected;
    public final int index;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ItemRow(boolean value, ItemController itemSelected, int index, androidx.compose.ui.Modifier modifier, int left) {
        this.color = value;
        this.onItemSelected = itemSelected;
        this.index = index;
        this.modifier = modifier;
        this.changedFlags = left;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer)composer;
        // Unboxed but not used.
        int integer = ((Integer)i).intValue();
        int old = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        FormComposables.itemRow(this.color, this.onItemSelected, this.index, this.modifier, composer2, old);
        return Unit.a;
    }
}
