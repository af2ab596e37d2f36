/*
 * Each get() returns a new ComponentBuilder tied to the component's self field, so no two callers
 * share a builder.
 */
package app.injection2;

public final class ComponentBuilderProvider implements ff.g_2 {

    public final PaymentSheetComponent component;

    public ComponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public Object get() {
        return new ComponentBuilder(this.component.self);
    }

}
