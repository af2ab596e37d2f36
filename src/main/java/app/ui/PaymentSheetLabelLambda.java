/*
 * Holds an Integer, a string, a long, a modifier, a boolean and two ints for
 * LabelComponents.paymentSheetLabel. Whenever invoked, it forwards them with the composer.
 */
package app.ui;

public final class PaymentSheetLabelLambda implements Ug.p_2 {
    public final Integer $$changed;
    public final String $onSuccess;
    public final long $onDispose;
    public final androidx.compose.ui.d_2 $layoutModifier;
    public final boolean $modifier;
    public final int $content;
    public final int $onClick;

    public PaymentSheetLabelLambda(Integer changed, String onSuccess, long onDispose, androidx.compose.ui.d_2 layoutModifier, boolean modifier, int content, int onClick) {
        this.$$changed = changed;
        this.$onSuccess = onSuccess;
        this.$onDispose = onDispose;
        this.$layoutModifier = layoutModifier;
        this.$modifier = modifier;
        this.$content = content;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // $content, ORed with 1, feeds the flags, while $onClick is passed as is in the last
        // position. $modifier, the boolean, sits just before the composer.
        int changedFlags = T.l1_2.b(this.$content | 1);
        LabelComponents.paymentSheetLabel(this.$$changed, this.$onSuccess, this.$onDispose, this.$layoutModifier, this.$modifier, (T.j) composer, changedFlags, this.$onClick);
        return Fg.D_2.a;
    }
}
