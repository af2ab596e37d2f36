/*
 * On each invoke, forwards a float, two booleans, a Ug.l_2 and a modifier to
 * PaymentSheetComponents.padding. It adds the composer and flags derived from $$changed.
 */
package app.ui;

public final class PaymentSheetPaddingLambda implements Ug.p_2 {
    public final float $padding;
    /**
     * $onClick and $onSuccess are both booleans, passed second and third. Their order in the call
     * decides which parameter each fills.
     */
    public final boolean $onClick;
    public final boolean $onSuccess;
    public final Ug.l_2 $text;
    public final androidx.compose.ui.d_2 $value;
    public final int $$changed;

    public PaymentSheetPaddingLambda(float padding, boolean onClick, boolean onSuccess, Ug.l_2 text, androidx.compose.ui.d_2 value, int changed) {
        this.$padding = padding;
        this.$onClick = onClick;
        this.$onSuccess = onSuccess;
        this.$text = text;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A stored 6 becomes 7 before T.l1_2.b.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        PaymentSheetComponents.padding(this.$padding, this.$onClick, this.$onSuccess, this.$text, this.$value, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
