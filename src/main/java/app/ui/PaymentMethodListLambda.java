/*
 * Holds the arguments for PaymentMethodComponents.paymentMethodList, including a list, method
 * state, an icon, colors and a callback. It forwards them with the composer when invoked.
 */
package app.ui;

import icons.Icon;
import java.util.List;
import layout.Colors;
import viewstate.MethodState;

public final class PaymentMethodListLambda implements Ug.p_2 {
    public final List $colors;
    public final int $content;
    /**
     * Unlike the other fields this one has no dollar prefix, but it is passed exactly like them,
     * as the third argument.
     */
    public final boolean value;
    public final MethodState $methodState;
    public final Ug.l_2 $text;
    public final Icon $loading;
    public final androidx.compose.ui.d_2 $padding;
    public final Colors $modifier;
    public final int $$changed;

    public PaymentMethodListLambda(List colors, int content, boolean value, MethodState methodState, Ug.l_2 text, Icon loading, androidx.compose.ui.d_2 padding, Colors modifier, int changed) {
        this.$colors = colors;
        this.$content = content;
        this.value = value;
        this.$methodState = methodState;
        this.$text = text;
        this.$loading = loading;
        this.$padding = padding;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // $$changed is ORed with 1, so an even stored value gains bit 0, as 4 becoming 5, while an
        // odd one is left unchanged by the OR.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        PaymentMethodComponents.paymentMethodList(this.$colors, this.$content, this.value, this.$methodState, this.$text, this.$loading, this.$padding, this.$modifier, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
