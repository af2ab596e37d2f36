/*
 * Re-invokes PaymentSheetScreens.labelText with two captured ints, a modifier and two strings each
 * time it is called with a composer.
 */
package app.ui;

public final class LabelTextLambda implements Ug.p_2 {
    public final int $$changed;
    public final int $modifier;
    public final androidx.compose.ui.d_2 $onClick;
    public final String $content;
    public final String $detail;

    public LabelTextLambda(int changed, int modifier, androidx.compose.ui.d_2 onClick, String content, String detail) {
        this.$$changed = changed;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$content = content;
        this.$detail = detail;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        // The argument order differs from the field order: the derived flags go first, $modifier
        // second and the composer third. Keep this aligned with the labelText signature.
        PaymentSheetScreens.labelText(changedFlags, this.$modifier, (T.j) composer, this.$onClick, this.$content, this.$detail);
        return Fg.D_2.a;
    }
}
