/*
 * Whenever invoked with a composer, forwards a float, a boolean, a Ug.a_2 and a modifier to
 * PaymentSheetComponents.spacing.
 */
package app.ui;

public final class PaymentSheetSpacingLambda implements Ug.p_2 {
    public final float $$changed;
    public final boolean $onClick;
    public final Ug.a_2 $padding;
    public final androidx.compose.ui.d_2 $text;
    public final int $modifier;

    public PaymentSheetSpacingLambda(float changed, boolean onClick, Ug.a_2 padding, androidx.compose.ui.d_2 text, int modifier) {
        this.$$changed = changed;
        this.$onClick = onClick;
        this.$padding = padding;
        this.$text = text;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from $modifier with bit 0 set, so 10 becomes 11. $$changed is the float
        // passed first.
        int changedFlags = T.l1_2.b(this.$modifier | 1);
        PaymentSheetComponents.spacing(this.$$changed, this.$onClick, this.$padding, this.$text, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
