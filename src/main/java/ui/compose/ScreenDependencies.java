/*
 * Bundles the eleven providers that DependenciesFactory reads each time it builds a D_2. The class
 * only stores them and calls nothing on them.
 */
package ui.compose;

import Ub.i0_2;
import Ub.o0_2;

public final class ScreenDependencies {
    /**
     * sessionProvider is read through its a field rather than get(), unlike every other provider
     * here.
     */
    public final ff.e_2 sessionProvider;
    public final i0_2 configProvider;
    public final Ub.D_2 repositoryProvider;
    public final Ld.n_2 analyticsProvider;
    public final Ub.s_2 eventBus;
    public final ff.g_2<Qb.f_2> stateProvider;
    public final o0_2 formatterProvider;
    public final ff.g_2<vc.i_2> themeProvider;
    public final Fe.a_2 resourceProvider;
    public final ff.g_2<vb.c_2> tracker;
    public final ff.g_2<Ub.N_2> navigatorProvider;

    /**
     * The constructor takes raw ff.g_2 parameters and assigns them to the typed fields as
     * unchecked conversions, so element types are not verified here. A provider holding the wrong
     * type only fails when DependenciesFactory casts the result of its get().
     */
    public ScreenDependencies(
            ff.e_2 sessionProvider,
            i0_2 configProvider,
            Ub.D_2 repositoryProvider,
            Ld.n_2 analyticsProvider,
            Ub.s_2 eventBus,
            ff.g_2 stateProvider,
            o0_2 formatterProvider,
            ff.g_2 themeProvider,
            Fe.a_2 resourceProvider,
            ff.g_2 tracker,
            ff.g_2 navigatorProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventBus = eventBus;
        this.stateProvider = stateProvider;
        this.formatterProvider = formatterProvider;
        this.themeProvider = themeProvider;
        this.resourceProvider = resourceProvider;
        this.tracker = tracker;
        this.navigatorProvider = navigatorProvider;
    }
}
