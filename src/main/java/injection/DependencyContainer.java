/*
 * Holds the twelve providers that ComponentFactory reads each time it builds an o_2. It only
 * stores them and never calls them itself; every field is final and is set once in the
 * constructor.
 */
package injection;

import Ub.D_2;
import Ub.N_2;
import Ub.f0_2;

public final class DependencyContainer {
  public final ff.g_2<N_2> contextProvider;
  public final ff.g_2<Qb.f_2> settingsProvider;
  public final ff.g_2<Ac.f_2> analyticsProvider;
  public final Cc.p_2 repositoryProvider;
  public final Tb.i_2 eventHandler;
  public final f0_2 validator;
  public final Oc.b_2 logger;
  public final D_2 resolver;
  public final ff.g_2<vc.i_2> clientProvider;
  public final ff.g_2<vb.c_2> paymentProvider;
  public final Tb.o_2 launcher;
  public final Qb.d_2 reporter;

  /**
   * Parameters map to fields in order: lazy, lazy2 and lazy3 to context, settings and analytics;
   * lazy4 and lazy5 to client and payment; systemGeofenceModule to validator; and campaignHelper
   * to reporter.
   */
  public DependencyContainer(
      ff.g_2 lazy,
      ff.g_2 lazy2,
      ff.g_2 lazy3,
      Cc.p_2 repositoryProvider,
      Tb.i_2 eventHandler,
      f0_2 systemGeofenceModule,
      Oc.b_2 logger,
      D_2 resolver,
      ff.g_2 lazy4,
      ff.g_2 lazy5,
      Tb.o_2 launcher,
      Qb.d_2 campaignHelper) {
    this.contextProvider = lazy;
    this.settingsProvider = lazy2;
    this.analyticsProvider = lazy3;
    this.repositoryProvider = repositoryProvider;
    this.eventHandler = eventHandler;
    this.validator = systemGeofenceModule;
    this.logger = logger;
    this.resolver = resolver;
    this.clientProvider = lazy4;
    this.paymentProvider = lazy5;
    this.launcher = launcher;
    this.reporter = campaignHelper;
  }
}
