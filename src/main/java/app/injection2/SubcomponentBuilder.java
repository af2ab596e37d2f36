/*
 * Two-step builder. a(i_2) stores a non-null configuration and returns this for chaining; build()
 * then checks the field through Zf.o0_2.g and creates a Subcomponent for the parent.
 */
package app.injection2;

import java.util.Objects;

import Jc.i_2;

public final class SubcomponentBuilder implements Pc.c_2.a_2 {

    public final PaymentSheetComponent component;
    public i_2 configuration;

    public SubcomponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public Pc.c_2 build() {
        Zf.o0_2.g(i_2.class, (Object) this.configuration);
        return new Subcomponent(this.component, this.configuration);
    }

    @Override
    public Pc.c_2.a_2 a(i_2 configuration) {
        // A null argument throws before the field is written, so any earlier configuration stays
        // in place.
        configuration = Objects.requireNonNull(configuration);
        this.configuration = configuration;
        return this;
    }

}
