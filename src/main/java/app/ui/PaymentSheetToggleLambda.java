/*
 * Whenever invoked, passes a captured string and two booleans, with the composer, to the static
 * call f on e_2.
 */
package app.ui;

public final class PaymentSheetToggleLambda implements Ug.p_2 {
    public final String value;
    public final boolean $onClick;
    public final boolean $enabled;

    public PaymentSheetToggleLambda(int changed, String value, boolean onClick, boolean enabled) {
        this.value = value;
        this.$onClick = onClick;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags derive from the fixed value 7 rather than from a constructor argument.
        int changedFlags = T.l1_2.b(7);
        com.stripe.android.paymentsheet.ui.e_2.f(this.value, this.$onClick, this.$enabled, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
