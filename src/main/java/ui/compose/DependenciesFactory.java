/*
 * Builds a D_2 for a given C_2 from the providers held in a ScreenDependencies. Each dependency is
 * pulled at the moment a is called, not when the factory is made.
 */
package ui.compose;

import Ub.F0_2;
import Ub.L0_2;
import Ub.h0_2;
import Ub.B_2;
import Ub.r_2;
import Ub.E_2;
import Ub.N_2;
import Pb.b_2;
import Qb.f_2;
import vc.i_2;
import vb.c_2;
import ui.compose.C_2;
import ui.compose.D_2;

public final class DependenciesFactory implements D_2.b_2 {
    public final ScreenDependencies dependencies;

    public DependenciesFactory(ScreenDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final D_2 a(C_2 args) {
        ScreenDependencies deps = this.dependencies;
        return new D_2(
                (b_2) deps.sessionProvider.a,
                (h0_2) deps.configProvider.get(),
                (B_2) deps.repositoryProvider.get(),
                (F0_2) deps.analyticsProvider.get(),
                (r_2) deps.eventBus.get(),
                (f_2) deps.stateProvider.get(),
                (E_2) deps.formatterProvider.get(),
                (i_2) deps.themeProvider.get(),
                (L0_2) deps.resourceProvider.get(),
                (c_2) deps.tracker.get(),
                args,
                (N_2) deps.navigatorProvider.get());
    }
}
