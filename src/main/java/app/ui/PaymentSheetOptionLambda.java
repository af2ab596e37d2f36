/*
 * Captures a sheet selection, an elevation, three booleans, two Ug.l_2 values and a modifier. On
 * each invoke, it passes them in that order to PaymentSheetComponents.option with the composer and
 * derived flags.
 */
package app.ui;

import sheetstate.SheetState;

public final class PaymentSheetOptionLambda implements Ug.p_2 {
    public final SheetState.Selection $text;
    public final float $elevation;
    public final boolean $enabled;
    public final boolean $onClick;
    public final boolean $onLongClick;
    /**
     * $icon and $padding share a type, so swapping them in the call would still compile. Their
     * order must follow the option parameters.
     */
    public final Ug.l_2 $icon;
    public final Ug.l_2 $padding;
    public final androidx.compose.ui.d_2 $modifier;
    public final int $$changed;

    public PaymentSheetOptionLambda(SheetState.Selection text, float elevation, boolean enabled, boolean onClick, boolean onLongClick, Ug.l_2 icon, Ug.l_2 padding, androidx.compose.ui.d_2 modifier, int changed) {
        this.$text = text;
        this.$elevation = elevation;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$icon = icon;
        this.$padding = padding;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A stored 0 becomes 1 here.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        PaymentSheetComponents.option(this.$text, this.$elevation, this.$enabled, this.$onClick, this.$onLongClick, this.$icon, this.$padding, this.$modifier, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
