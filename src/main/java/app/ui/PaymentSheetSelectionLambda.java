/*
 * Holds a string, two booleans, a modifier, a g_2 value, two Ug.a_2 values and two ints. On each
 * invoke, it replays the static call d on e_2 with them and the composer.
 */
package app.ui;

public final class PaymentSheetSelectionLambda implements Ug.p_2 {
    public final String $$changed;
    public final boolean $onClick;
    public final boolean $onSuccess;
    public final androidx.compose.ui.d_2 $layoutModifier;
    public final com.stripe.android.paymentsheet.ui.g_2 $modifier$inlined;
    public final Ug.a_2 $style$inlined;
    public final Ug.a_2 $onClick$inlined;
    public final int $padding;
    public final int $selected$inlined;

    /**
     * The constructor names map to differently named fields: style goes to $modifier$inlined,
     * firstAction to $style$inlined and secondAction to $onClick$inlined.
     */
    public PaymentSheetSelectionLambda(String changed, boolean onClick, boolean onSuccess, androidx.compose.ui.d_2 layoutModifier, com.stripe.android.paymentsheet.ui.g_2 style, Ug.a_2 firstAction, Ug.a_2 secondAction, int padding, int selected) {
        this.$$changed = changed;
        this.$onClick = onClick;
        this.$onSuccess = onSuccess;
        this.$layoutModifier = layoutModifier;
        this.$modifier$inlined = style;
        this.$style$inlined = firstAction;
        this.$onClick$inlined = secondAction;
        this.$padding = padding;
        this.$selected$inlined = selected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // $padding supplies the flags with bit 0 set, for example 0 becomes 1. $selected$inlined
        // is passed after them unchanged.
        int changedFlags = T.l1_2.b(this.$padding | 1);
        com.stripe.android.paymentsheet.ui.e_2.d(this.$$changed, this.$onClick, this.$onSuccess, this.$layoutModifier, this.$modifier$inlined, this.$style$inlined, this.$onClick$inlined, (T.j) composer, changedFlags, this.$selected$inlined);
        return Fg.D_2.a;
    }
}
