/*
 * Captures the inputs of FormComponents.paymentForm, among them a title, a list, two state
 * objects, a float and two callbacks. On each invoke, it replays that call with the composer.
 */
package app.ui;

import java.util.List;
import paymentform.PaymentFormState;
import paymentsheet.FormState;

public final class PaymentFormLambda implements Ug.p_2 {
    public final boolean $onClick;
    public final String $title;
    public final List $colors;
    public final PaymentFormState $body;
    public final FormState $onDispose;
    public final float $content;
    public final Ug.l_2 $text;
    public final Ug.a_2 $modifier;
    /**
     * Stored int that invoke ORs with 1 when it builds the flags.
     */
    public final int $$changed;

    public PaymentFormLambda(boolean onClick, String title, List colors, PaymentFormState body, FormState onDispose, float content, Ug.l_2 text, Ug.a_2 modifier, int changed) {
        this.$onClick = onClick;
        this.$title = title;
        this.$colors = colors;
        this.$body = body;
        this.$onDispose = onDispose;
        this.$content = content;
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 leaves the other stored bits intact, so binary 100 becomes 101 before
        // T.l1_2.b is applied.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        FormComponents.paymentForm(this.$onClick, this.$title, this.$colors, this.$body, this.$onDispose, this.$content, this.$text, this.$modifier, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
