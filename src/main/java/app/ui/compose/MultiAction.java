/*
 * Performs one of four actions picked by the variant. These are: throttling a wrapped callback,
 * reporting the current sheet selection and then calling u(), passing a Throwable to a callback,
 * or setting a boolean state to false and then running a callback.
 */
package app.ui.compose;

import Ae.o2_2;

import T.j0_2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class MultiAction implements Ug.a_2 {
    // Selects which action runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public MultiAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        if (kind == 0) {
            ((Throttler) this.first).throttle(new o2_2((Ug.a_2) this.second, 1));
        } else if (kind == 1) {
            com.stripe.android.paymentsheet.k_2 sheetState = (com.stripe.android.paymentsheet.k_2) this.second;
            ((EventReporter) this.first).j((Ud.i_2) sheetState.m_3.a.getValue());
            sheetState.u();
        } else if (kind == 2) {
            ((Ug.l_2) this.first).invoke((Throwable) this.second);
        } else {
            ((j0_2) this.first).setValue(Boolean.FALSE);
            ((Ug.a_2) this.second).invoke();
        }
        return Fg.D_2.a;
    }

    /**
     * Fixes variant 3. The parameters arrive as action then state but are stored in second and
     * first, matching how that branch casts them.
     */
    public MultiAction(Ug.a_2 action, j0_2 state) {
        this.variant = 3;
        this.second = action;
        this.first = state;
    }
}
