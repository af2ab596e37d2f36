/*
 * Holds two booleans and a callback so a composer can run OptionComposables.DualFlagOption again
 * with the same values. invoke takes the Composer and an Integer and returns Unit.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagBlock implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onToggle;

    public BooleanFlagBlock(boolean enabled, boolean checked, Function0 onToggle, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast-checked. The flags always come from the constant 1, so
        // every call passes the same updated value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionComposables.DualFlagOption(this.enabled, this.checked, this.onToggle, composer, flags);
        return Unit.INSTANCE;
    }
}
