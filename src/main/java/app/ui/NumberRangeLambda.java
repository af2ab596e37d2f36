/*
 * Forwards two Integer values, a boolean and a modifier to PaymentSheetScreens.numberRange
 * whenever it is invoked with a composer.
 */
package app.ui;

public final class NumberRangeLambda implements Ug.p_2 {
    public final Integer $$changed;
    public final Integer $content;
    public final boolean $modifier;
    public final androidx.compose.ui.d_2 $onClick;

    public NumberRangeLambda(Integer changed, Integer content, boolean modifier, androidx.compose.ui.d_2 onClick, int changedFlags) {
        this.$$changed = changed;
        this.$content = content;
        this.$modifier = modifier;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are built from the constant 1 rather than a stored value, so the same input
        // reaches T.l1_2.b on every call.
        int changedFlags = T.l1_2.b(1);
        PaymentSheetScreens.numberRange(this.$$changed, this.$content, this.$modifier, this.$onClick, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
