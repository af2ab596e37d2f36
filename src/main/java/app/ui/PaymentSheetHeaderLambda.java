/*
 * On each invoke, forwards a ScreenFactory, a content item and a modifier to
 * PaymentSheetComponents.header. It adds the composer and flags derived from the stored $$changed.
 */
package app.ui;

import paymentcontent.PaymentContent;

public final class PaymentSheetHeaderLambda implements Ug.p_2 {
    public final ScreenFactory $function3;
    public final PaymentContent.Section.Item $onDispose;
    public final androidx.compose.ui.d_2 $owner;
    public final int $$changed;

    public PaymentSheetHeaderLambda(ScreenFactory function3, PaymentContent.Section.Item onDispose, androidx.compose.ui.d_2 owner, int changed) {
        this.$function3 = function3;
        this.$onDispose = onDispose;
        this.$owner = owner;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on, so a stored 2 yields 3.
        int changedFlags = T.l1_2.b(this.$$changed | 1);
        PaymentSheetComponents.header(this.$function3, this.$onDispose, this.$owner, (T.j) composer, changedFlags);
        return Fg.D_2.a;
    }
}
