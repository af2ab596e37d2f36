/*
 * Builds a ComponentImpl from a parent PaymentSheetComponent. build() reads six of the parent's
 * fields and passes them to an Lc.d_2, which is wrapped with ff.c_2.b. That wrapped provider is
 * then handed to an Lc.b_2 for the interactor. Both providers of the new component therefore rest
 * on the same state provider object, and each build() call creates a new pair.
 */
package app.injection2;

public final class ComponentBuilder implements Pc.b_2.a_2 {

    public final PaymentSheetComponent component;

    public ComponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public Pc.b_2 build() {
        ComponentImpl componentImpl = new ComponentImpl();
        PaymentSheetComponent parent = this.component;
        Db.p_2 databaseModule = parent.databaseModule;
        Id.j deviceIdentifiers = parent.deviceIdentifiers;
        Fd.c_2 eventRepository = parent.eventRepository;
        ff.g_2<Kg.f_2> workContextProvider = parent.workContextProvider;
        ff.g_2<vb.c_2> configurationProvider = parent.configurationProvider;
        ff.g_2<Gb.c_2> eventReporterConfigProvider = parent.eventReporterConfigProvider;
        ff.g_2 viewModelStateProvider = ff.c_2.b(new Lc.d_2(
                databaseModule,
                deviceIdentifiers,
                eventRepository,
                workContextProvider,
                configurationProvider,
                eventReporterConfigProvider));
        // State is stored before the interactor is built, because the interactor is created from
        // this same provider object.
        componentImpl.stateProvider = viewModelStateProvider;
        componentImpl.interactorProvider = ff.c_2.b(new Lc.b_2(viewModelStateProvider, 0));
        return componentImpl;
    }

}
