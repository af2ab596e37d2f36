/*
 * Repeats the static call c on e_2 in the paymentsheet ui package. It passes a captured g_2 value,
 * a boolean and a PaymentItem, plus the composer and the flags.
 */
package app.ui;

import items.PaymentItem;

public final class PaymentSheetItemLambda implements Ug.p_2 {
    public final com.stripe.android.paymentsheet.ui.g_2 $style;
    public final boolean $onClick;
    public final PaymentItem $content;
    public final int $$changed;

    public PaymentSheetItemLambda(com.stripe.android.paymentsheet.ui.g_2 style, boolean onClick, PaymentItem content, int changed) {
        this.$style = style;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A stored 4 becomes 5 here before T.l1_2.b is applied.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        com.stripe.android.paymentsheet.ui.e_2.c(this.$style, this.$onClick, this.$content, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
