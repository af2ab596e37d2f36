/*
 * Calls the stored Function1 with one of two fixed objects chosen by variant: 0 passes h_2.b_2.a,
 * and any other value passes j.a_2.a. It takes no arguments and returns Unit, so it can serve as a
 * no-argument callback.
 */
package paymentsheet.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetActionBlock implements Function0 {
    public final int variant;
    public final Function1 onSelect;

    public SheetActionBlock(int variant, Function1 onSelect) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 takes the second branch, so the caller's value alone decides
        // which object is sent.
        switch (this.variant) {
            case 0: {
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.h_2.b_2 action = com.stripe.android.paymentsheet.paymentdatacollection.bacs.h_2.b_2.a;
                this.onSelect.invoke(action);
                return Unit.INSTANCE;
            }
            default: {
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.j.a_2 action = com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.j.a_2.a;
                this.onSelect.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
