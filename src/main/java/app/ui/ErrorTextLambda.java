/*
 * Stores a string, a modifier, two booleans and two ints. On invoke, it passes them with the
 * composer to ErrorComponents.errorText.
 */
package app.ui;

public final class ErrorTextLambda implements Ug.p_2 {
    public final String $onDispose;
    public final androidx.compose.ui.d_2 $layoutModifier;
    public final boolean $content;
    public final boolean $onClick;
    public final int $padding;
    public final int $onLongClick;

    public ErrorTextLambda(String onDispose, androidx.compose.ui.d_2 layoutModifier, boolean content, boolean onClick, int padding, int onLongClick) {
        this.$onDispose = onDispose;
        this.$layoutModifier = layoutModifier;
        this.$content = content;
        this.$onClick = onClick;
        this.$padding = padding;
        this.$onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // $padding is ORed with 1 before it reaches T.l1_2.b, so a stored 6 becomes 7.
        // $onLongClick is passed unchanged after the flags, which matches the callee's parameter
        // order.
        int changedFlags = T.l1_2.b(this.$padding | 1);
        ErrorComponents.errorText(this.$onDispose, this.$layoutModifier, this.$content, this.$onClick, (T.j) composer, changedFlags, this.$onLongClick);
        return Fg.D_2.a;
    }
}
