/*
 * Factory that builds a new Rd.k_2 on each get(). It passes in the current values of three
 * providers, the view model arguments held in field a of the ff.e_2, and a fresh Rd.j.
 * PaymentSheetComponent creates it with the ee.o_2 state provider.
 */
package app.injection2;

import Rd.j;
import Rd.k_2;
import Rd.v_2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class ProcessorProvider implements dagger.internal.Factory {

    public final ff.g_2<ee.r_2> stateProvider;
    public final ff.g_2<Kg.f_2> ioContextProvider;
    public final ff.g_2<EventReporter> eventReporterProvider;
    public final ff.e_2 argsProvider;
    /**
     * Parameter order differs from field order: the args come first here but fourth in the k_2
     * call.
     */
    public ProcessorProvider(
            ff.e_2 argsProvider,
            ff.g_2 stateProvider,
            ff.g_2 ioContextProvider,
            ff.g_2 eventReporterProvider
    ) {
        this.stateProvider = stateProvider;
        this.ioContextProvider = ioContextProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.argsProvider = argsProvider;
    }

    @Override
    public Object get() {
        return new k_2(
                stateProvider.get(),
                ioContextProvider.get(),
                eventReporterProvider.get(),
                (v_2) argsProvider.a,
                new j()
        );
    }

}
