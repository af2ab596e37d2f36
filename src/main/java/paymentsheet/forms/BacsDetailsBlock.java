/*
 * Stores a name, a modifier, an enabled flag and two int values so a composer can call f_2.e again
 * with the same arguments.
 */
package paymentsheet.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BacsDetailsBlock implements Function2 {
    public final java.lang.String name;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    /**
     * The caller's changed bits. invoke ORs in bit 0, so a stored 8 is passed to
     * updateChangedFlags as 9.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument, separately from the updated changed bits.
     */
    public final int flags;

    public BacsDetailsBlock(java.lang.String name, androidx.compose.ui.d_2 modifier, boolean enabled, int changed, int flags) {
        this.name = name;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.e(this.name, this.modifier, this.enabled, composer, updated, this.flags);
        return Unit.INSTANCE;
    }
}
