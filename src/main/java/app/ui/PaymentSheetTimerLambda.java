/*
 * On each invoke, forwards an int, a boolean, a long and a Ug.a_2 to PaymentSheetLayouts.timer,
 * along with the composer.
 */
package app.ui;

public final class PaymentSheetTimerLambda implements Ug.p_2 {
    public final int $$changed;
    public final boolean $modifier;
    public final long $callback;
    public final Ug.a_2 $onDispose;

    public PaymentSheetTimerLambda(int changed, boolean modifier, long callback, Ug.a_2 onDispose, int changedFlags) {
        this.$$changed = changed;
        this.$modifier = modifier;
        this.$callback = callback;
        this.$onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are built from the constant 1, so stored values play no part in them.
        int changedFlags = T.l1_2.b(1);
        PaymentSheetLayouts.timer(this.$$changed, this.$modifier, this.$callback, this.$onDispose, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
