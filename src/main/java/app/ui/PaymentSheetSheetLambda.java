/*
 * Captures a SheetState, an elevation, three booleans, one Ug.a_2, two Ug.l_2 values and a
 * modifier. On invoke, it passes them to PaymentSheetComponents.sheet with the composer.
 */
package app.ui;

import sheetstate.SheetState;

public final class PaymentSheetSheetLambda implements Ug.p_2 {
    public final SheetState $state;
    public final float $elevation;
    public final boolean $content;
    public final boolean $selected;
    public final boolean $body;
    public final Ug.a_2 $padding;
    public final Ug.l_2 $onDismiss;
    /**
     * Lacks the dollar prefix of its siblings but is forwarded the same way, eighth in the call.
     */
    public final Ug.l_2 visible;
    public final androidx.compose.ui.d_2 $icon;

    public PaymentSheetSheetLambda(SheetState state, float elevation, boolean content, boolean selected, boolean body, Ug.a_2 padding, Ug.l_2 onDismiss, Ug.l_2 visible, androidx.compose.ui.d_2 icon, int changed) {
        this.$state = state;
        this.$elevation = elevation;
        this.$content = content;
        this.$selected = selected;
        this.$body = body;
        this.$padding = padding;
        this.$onDismiss = onDismiss;
        this.visible = visible;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags come from the constant 1, so they never depend on what the constructor
        // received.
        int changedFlags = T.l1_2.b(1);
        PaymentSheetComponents.sheet(this.$state, this.$elevation, this.$content, this.$selected, this.$body, this.$padding, this.$onDismiss, this.visible, this.$icon, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
