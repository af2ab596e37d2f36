/*
 * Builds the SharedPreferences binding for Dagger. get() asks the Application provider for the
 * application and passes it, with the module, to the static proxy. The proxy calls
 * providesSharedPreferences and rejects a null result. Nothing is resolved at construction, and
 * create only wraps the two references.
 */
package com.welritec.anybuddy.dagger.modules;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesSharedPreferencesFactory(NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvidesSharedPreferences(NetModule instance, Application application) {
    // A null from the module ends in a NullPointerException here rather than reaching the code
    // that asked for preferences.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application));
  }
}
