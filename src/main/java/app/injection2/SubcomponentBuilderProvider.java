/*
 * Each get() returns a new SubcomponentBuilder for the component's self field, so every caller
 * configures its own builder; PaymentSheetComponent passes this provider to Jc.y_2.
 */
package app.injection2;

public final class SubcomponentBuilderProvider implements ff.g_2 {

    public final PaymentSheetComponent component;

    public SubcomponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public Object get() {
        return new SubcomponentBuilder(this.component.self);
    }

}
