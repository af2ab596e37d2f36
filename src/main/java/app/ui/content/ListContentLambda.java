/*
 * Replays one of two composables whenever it is invoked with a Composer, chosen by constructor.
 * The List constructor sets kind 0 and calls FormElements.ListContent. The Function0 constructor
 * sets kind 1 and passes enabled and that callback to a composable in another package.
 */
package app.ui.content;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final Object content;

    public ListContentLambda(int changed, List content, boolean enabled) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Both branches pass constant flags of 1, setting only the force bit, instead of
                // deriving them from a stored value.
                FormElements.ListContent((List) this.content, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.f_2.a(this.enabled, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }

    }

    public ListContentLambda(boolean enabled, Function0 content, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;

    }
}
