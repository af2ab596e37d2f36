/*
 * Supplies an EventLogger by calling AppModule.providesEventLogger on every get. This class keeps
 * no instance, so each call builds a new EventLogger unless the holder of this factory caches it,
 * as the @Singleton on the module method asks.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.services.EventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesEventLoggerFactory implements Factory<EventLogger> {
  private final AppModule module;

  public AppModule_ProvidesEventLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventLogger get() {
    return proxyProvidesEventLogger(module);
  }

  public static AppModule_ProvidesEventLoggerFactory create(AppModule module) {
    return new AppModule_ProvidesEventLoggerFactory(module);
  }

  public static EventLogger proxyProvidesEventLogger(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventLogger());
  }
}
