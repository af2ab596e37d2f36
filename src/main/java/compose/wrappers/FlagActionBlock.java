/*
 * Stores a flag and a callback so a composer can run OptionComposables.FlagOption again. invoke
 * reads the Composer from its first argument, only cast-checks the Integer second argument, and
 * passes flags derived from the constant 1.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagActionBlock implements Function2 {
    public final boolean enabled;
    public final Function0 onAction;

    public FlagActionBlock(boolean enabled, Function0 onAction, int changed) {
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionComposables.FlagOption(this.enabled, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
