/*
 * Captures the arguments of ContentSections.ActionSection, including the caller's changed bits, so
 * a composer can call that section again with the same values.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.ActionState;

public final class ModifiedContentBlock implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final ActionState state;
    public final Function0 onAction;
    public final Function0 onCancel;
    /**
     * Kept because invoke rebuilds the flags from these bits rather than from a constant.
     */
    public final int changedFlags;

    public ModifiedContentBlock(androidx.compose.ui.d_2 modifier, ActionState state, Function0 onAction, Function0 onCancel, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored bits before the update. For example, a stored 4 is passed
        // to updateChangedFlags as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ContentSections.ActionSection(this.modifier, this.state, this.onAction, this.onCancel, composer, flags);
        return Unit.INSTANCE;
    }
}
