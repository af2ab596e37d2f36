/*
 * Child graph created by SubcomponentBuilder for one i_2 configuration. It keeps the
 * configuration, wraps it as argsProvider, and builds its own providers from that plus fields of
 * the parent PaymentSheetComponent. The link session provider combines the parent's link state
 * with the local payment account and interactor providers. The payment method and view model
 * holder providers are then layered on top of it. The five accessors return the stored
 * configuration, the object held by fragmentProvider, or get() on the confirmation, link session
 * or view model holder provider.
 */
package app.injection2;

import Jc.i_2;

import Kc.A_2;
import Kc.y_2;

import Rc.x_2;

import app.viewmodel.ViewModelProvider;

public final class Subcomponent extends Pc.c_2 {

    public final i_2 args;
    public final ff.e_2 argsProvider;
    public final ff.g_2<ke.a_2> stripeClientProvider;
    public final ff.g_2<x_2> paymentAccountProvider;
    public final ff.g_2<Lc.g_2> interactorProvider;
    public final ff.g_2<y_2> linkSessionProvider;
    public final ff.g_2<Oc.c_2> confirmationProvider;
    public final ff.g_2<Ve.c_2> stateProvider;
    public final ff.g_2<A_2> paymentMethodProvider;
    public final ff.g_2<Mc.d_2> viewModelHolderProvider;
    public final ff.e_2 fragmentProvider;

    /**
     * Each provider here reads only the parent's fields and providers created on earlier lines of
     * this constructor, so the statement order must be kept.
     */
    public Subcomponent (
            PaymentSheetComponent paymentSheetComponent,
            i_2 arguments
    ) {
        this.args = arguments;
        this.argsProvider = ff.e_2.a(arguments);
        this.stripeClientProvider = ff.c_2.b(new Pc.f_2(
                paymentSheetComponent.configurationProvider,
                paymentSheetComponent.workContextProvider
        ));
        // By position, coroutineModule fills publishableKeyProvider and cardHelper fills
        // stripeAccountIdProvider. The cast stripeApiRepository fills configProvider, and
        // stripeClientProvider fills analyticsProvider.
        this.paymentAccountProvider = ff.c_2.b(new ViewModelProvider(
                paymentSheetComponent.applicationInstance,
                paymentSheetComponent.coroutineModule,
                paymentSheetComponent.cardHelper,
                (ff.g_2) paymentSheetComponent.stripeApiRepository,
                stripeClientProvider,
                paymentSheetComponent.workContextProvider,
                paymentSheetComponent.localeProvider,
                paymentSheetComponent.eventRepository
        ));
        // This uses the same Lc.d_2 wiring and six parent fields as ComponentBuilder.build(), but
        // keeps its own wrapped provider, separate from any ComponentImpl's.
        this.interactorProvider = ff.c_2.b(new Lc.d_2(
                paymentSheetComponent.databaseModule,
                paymentSheetComponent.deviceIdentifiers,
                paymentSheetComponent.eventRepository,
                paymentSheetComponent.workContextProvider,
                paymentSheetComponent.configurationProvider,
                paymentSheetComponent.eventReporterConfigProvider
        ));

        this.linkSessionProvider = ff.c_2.b(new Kc.r_2(
                paymentSheetComponent.linkStateProvider,
                argsProvider,
                paymentAccountProvider,
                interactorProvider,
                paymentSheetComponent.eventRepository
        ));

        this.confirmationProvider = ff.c_2.b(new Oc.b_2(argsProvider, 0));

        // Lc.b_2 is built here from the application instance and 1, whereas ComponentBuilder
        // passes its state provider and 0.
        this.stateProvider = ff.c_2.b(new Lc.b_2(paymentSheetComponent.applicationInstance, 1));

        this.paymentMethodProvider = ff.c_2.b(new Db.w_2(
                confirmationProvider,
                linkSessionProvider,
                stateProvider,
                paymentSheetComponent.eventRepository,
                new Ld.n_2(paymentSheetComponent.applicationInstance, 2)
        ));

        this.viewModelHolderProvider = ff.c_2.b(new Mc.c_2(
                confirmationProvider,
                paymentMethodProvider,
                stateProvider,
                linkSessionProvider,
                argsProvider,
                paymentSheetComponent.eventRepository,
                paymentSheetComponent.workContextProvider
        ));

        // The Pc.e_2 is created eagerly and held in an ff.e_2, so b() returns that same object
        // each time without calling get().
        this.fragmentProvider = ff.e_2.a(new Pc.e_2(
                new Vc.j(argsProvider, linkSessionProvider, interactorProvider, paymentSheetComponent.configurationProvider)
        ));
    }

    @Override
    public i_2 a() {
        return args;
    }

    @Override
    public Mc.d_2 d() {
        return viewModelHolderProvider.get();
    }

    @Override
    public Pc.d_2 b() {
        return (Pc.d_2) fragmentProvider.a;
    }

    @Override
    public Oc.c_2 e() {
        return confirmationProvider.get();
    }

    @Override
    public y_2 c() {
        return linkSessionProvider.get();
    }
}
