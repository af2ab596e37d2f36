/*
 * Captures four strings so a composer can call f_2.c with them again. invoke takes the Composer,
 * only cast-checks the Integer argument, and passes flags derived from the constant 1.
 */
package paymentsheet.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BacsMandateBlock implements Function2 {
    public final java.lang.String label;
    public final java.lang.String value;
    public final java.lang.String hint;
    public final java.lang.String suffix;

    public BacsMandateBlock(int changed, java.lang.String label, java.lang.String value, java.lang.String hint, java.lang.String suffix) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // None of the stored fields feed into these flags, so every call passes the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.c(this.label, this.value, this.hint, this.suffix, composer, flags);
        return Unit.INSTANCE;
    }
}
