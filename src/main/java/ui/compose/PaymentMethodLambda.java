/*
 * Puts two different composable calls behind one invoke: kind 0 calls l_2.e, and any other kind
 * calls e_2.b from the paymentsheet ui package. Because the caller passes kind directly, every
 * value except 0 takes the second path. The label, item and onAction fields change type with the
 * kind.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;

public final class PaymentMethodLambda implements Ug.p_2 {
    public final int kind;
    public final Object label;
    public final Object item;
    public final boolean selected;
    public final boolean showDetails;
    public final Fg.f_2 onAction;

    public PaymentMethodLambda(Object label, Object item, boolean selected, boolean showDetails, Fg.f_2 onAction, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.item = item;
        this.selected = selected;
        this.showDetails = showDetails;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            // Kind 0 expects label to be a d_2 modifier, item an r_2 and onAction a Ug.l_2, with
            // flags from l1_2.b(7).
            case 0:
                int flags = l1_2.b(7);
                com.stripe.android.dordevik.model.r_2 paymentAccount = (com.stripe.android.dordevik.model.r_2) this.item;
                boolean selected = this.selected;
                boolean showDetails = this.showDetails;
                Ug.l_2 onAction = (Ug.l_2) this.onAction;
                l_2.e((androidx.compose.ui.d_2) this.label, paymentAccount, selected, showDetails, onAction, composer, flags);
                return Fg.D_2.a;
            // Other kinds expect a String label, a g_2 item and a Ug.a_2 callback, with flags from
            // l1_2.b(1). A stored value of another type fails with ClassCastException.
            default:
                int itemFlags = l1_2.b(1);
                boolean itemSelected = this.selected;
                boolean itemShowDetails = this.showDetails;
                Ug.a_2 itemOnAction = (Ug.a_2) this.onAction;
                com.stripe.android.paymentsheet.ui.e_2.b((String) this.label,
                        (com.stripe.android.paymentsheet.ui.g_2) this.item, itemSelected, itemShowDetails, itemOnAction, composer, itemFlags);
                return Fg.D_2.a;
        }
    }
}
