/*
 * Keeps the eleven values needed by FieldComponents.paymentSheetField, among them three strings,
 * an icon, three booleans, a modifier and a long-click callback. Whenever invoked, it repeats that
 * call with the composer.
 */
package app.ui;

import icons.Icon;

public final class PaymentSheetFieldLambda implements Ug.p_2 {
    public final float $content;
    public final int $layer;
    public final String $onDispose;
    public final Icon $body;
    public final String $footer;
    public final boolean $onClick;
    public final boolean $selected;
    public final boolean $shape;
    public final String $extraText;
    public final androidx.compose.ui.d_2 $padding;
    public final Ug.a_2 $onLongClick;

    public PaymentSheetFieldLambda(float content, int layer, String onDispose, Icon body, String footer, boolean onClick, boolean selected, boolean shape, String extraText, androidx.compose.ui.d_2 padding, Ug.a_2 onLongClick, int changed) {
        this.$content = content;
        this.$layer = layer;
        this.$onDispose = onDispose;
        this.$body = body;
        this.$footer = footer;
        this.$onClick = onClick;
        this.$selected = selected;
        this.$shape = shape;
        this.$extraText = extraText;
        this.$padding = padding;
        this.$onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags derive from the fixed value 4097 rather than from a field, so every invocation
        // gives T.l1_2.b the same input.
        int changedFlags = T.l1_2.b(4097);
        // The arguments follow the field declaration order, then the composer, then the flags.
        FieldComponents.paymentSheetField(this.$content, this.$layer, this.$onDispose, this.$body, this.$footer, this.$onClick, this.$selected, this.$shape, this.$extraText, this.$padding, this.$onLongClick, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
