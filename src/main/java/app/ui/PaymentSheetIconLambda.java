/*
 * Whenever invoked with a composer, replays PaymentSheetScreens.paymentSheetIcon with two captured
 * strings, a modifier, a PaymentItem, a boolean and a style.
 */
package app.ui;

import items.PaymentItem;
import style.PaymentStyle;

public final class PaymentSheetIconLambda implements Ug.p_2 {
    public final String $$changed;
    public final String $content;
    public final androidx.compose.ui.d_2 $layoutModifier;
    public final PaymentItem $title$inlined;
    public final boolean value;
    public final PaymentStyle $style;
    /**
     * Int source of the derived flags, despite its name.
     */
    public final int $onClick;
    public final int $onDispose;

    public PaymentSheetIconLambda(String changed, String content, androidx.compose.ui.d_2 layoutModifier, PaymentItem title, boolean value, PaymentStyle style, int onClick, int onDispose) {
        this.$$changed = changed;
        this.$content = content;
        this.$layoutModifier = layoutModifier;
        this.$title$inlined = title;
        this.value = value;
        this.$style = style;
        this.$onClick = onClick;
        this.$onDispose = onDispose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from $onClick with bit 0 set, not from $$changed, which is a string
        // passed first. $onDispose is passed untouched after the flags.
        int changedFlags = T.l1_2.b(this.$onClick | 1);
        PaymentSheetScreens.paymentSheetIcon(this.$$changed, this.$content, this.$layoutModifier, this.$title$inlined, this.value, this.$style, (T.j) composer, changedFlags, this.$onDispose);
        return Fg.D_2.a;
    }
}
