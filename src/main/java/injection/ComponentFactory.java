/*
 * Builds an o_2 from the given arguments plus one value from each of the DependencyContainer's
 * twelve providers. Each call to a() calls get() on every provider again, so whether the values
 * are shared or new depends on those providers. The values go to the o_2 constructor in the same
 * order they are fetched.
 */
package injection;

import Ub.I0_2;
import Ub.K0_2;
import Ub.N_2;

import injection.n_2;
import injection.o_2;

public final class ComponentFactory implements o_2.b_2 {
  public final DependencyContainer container;

  public ComponentFactory(DependencyContainer container) {
    this.container = container;
  }

  @Override
  public o_2 a(n_2 arguments) {
    DependencyContainer container = this.container;
    N_2 context = container.contextProvider.get();
    Qb.f_2 settings = container.settingsProvider.get();
    Ac.f_2 analyticsOptions = container.analyticsProvider.get();
    // Several providers return untyped values, so their results are cast here; a provider that
    // yields the wrong type fails at this point with ClassCastException.
    Cc.n_2 repository = (Cc.n_2) container.repositoryProvider.get();
    Ub.w_2 eventHandler = (Ub.w_2) container.eventHandler.get();
    I0_2 validator = (I0_2) container.validator.get();
    K0_2 logger = (K0_2) container.logger.get();
    Ub.B_2 resolver = (Ub.B_2) container.resolver.get();
    vc.i_2 client = container.clientProvider.get();
    vb.c_2 paymentProvider = container.paymentProvider.get();
    Ub.a_2 launcher = (Ub.a_2) container.launcher.get();
    oc.i_2 reporter = (oc.i_2) container.reporter.get();
    return new o_2(
        arguments,
        context,
        settings,
        analyticsOptions,
        repository,
        eventHandler,
        validator,
        logger,
        resolver,
        client,
        paymentProvider,
        launcher,
        reporter);
  }
}
