/*
 * Serves two composables through one class. Each constructor fixes classId and stores its own
 * argument types in the shared Object fields. invoke casts those fields back according to classId
 * before calling PaymentSheetLayouts.dual or PaymentSheetComponents.dual.
 */
package app.ui;

public final class PaymentSheetDualLambda implements Ug.p_2 {
    // Selects which composable this instance forwards to.
    public final int classId;
    /**
     * Holds a PaymentPayload when classId is 0 and a Ug.l_2 when it is 1.
     */
    public final Object $content;
    public final boolean $header;
    public final boolean $onClick;
    public final float $layer;
    /**
     * Holds a Ug.a_2 when classId is 0 and a modifier when it is 1.
     */
    public final Object $padding;
    public final int $$changed;

    /**
     * Sets classId to 0. The parameters arrive in the same order the PaymentSheetLayouts.dual call
     * uses them, with the composer inserted third.
     */
    public PaymentSheetDualLambda(float layer, int changed, Ug.a_2 padding, PaymentPayload content, boolean header, boolean onClick) {
        this.classId = 0;
        this.$content = content;
        this.$header = header;
        this.$onClick = onClick;
        this.$layer = layer;
        this.$padding = padding;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0: {
                int changedFlags = T.l1_2.b(this.$$changed | 1);
                PaymentSheetLayouts.dual(this.$layer, changedFlags, (T.j) composer, (Ug.a_2) this.$padding, (PaymentPayload) this.$content, this.$header, this.$onClick);
                return Fg.D_2.a;
            }
            // This branch is reached only with classId 1, since the two constructors set no other
            // value. Both branches derive flags the same way, for example 2 becomes 3.
            default: {
                int changedFlags = T.l1_2.b(this.$$changed | 1);
                PaymentSheetComponents.dual(this.$layer, this.$header, this.$onClick, (Ug.l_2) this.$content, (androidx.compose.ui.d_2) this.$padding, (T.j) composer, changedFlags);
                return Fg.D_2.a;
            }
        }
    }

    public PaymentSheetDualLambda(float layer, boolean header, boolean onClick, Ug.l_2 content, androidx.compose.ui.d_2 padding, int changed) {
        this.classId = 1;
        this.$layer = layer;
        this.$header = header;
        this.$onClick = onClick;
        this.$content = content;
        this.$padding = padding;
        this.$$changed = changed;
    }
}
