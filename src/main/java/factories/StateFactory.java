/*
 * Compose restart lambda that calls d_2.b with the captured density and mode, handling its flags
 * the same way EventReportingFactory does.
 */
package factories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import factories.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StateFactory implements Function2 {
    public final float density;
    public final int flags;
    public final int mode;

    /**
     * The constructor takes (flags, density, mode), but d_2.b takes (density, composer, flags,
     * mode); invoke puts the values in that order.
     */
    public StateFactory(int flags, float density, int mode) {
        this.density = density;
        this.flags = flags;
        this.mode = mode;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        d_2.b(this.density, composer, updateChangedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
