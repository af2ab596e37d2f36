/*
 * Supplies a UserManager to Dagger's object graph. The constructor and create only store the
 * module and the SharedPreferences provider, so no work happens until get() runs. Then get() takes
 * preferences from the provider and passes them, with the module, to the static proxy.
 */
package com.welritec.anybuddy.dagger.modules;

import android.content.SharedPreferences;
import com.welritec.anybuddy.manager.UserManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final NetModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetModule_ProvideUserManagerFactory(NetModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserManager get() {
    // The provider is asked again on every call to get().
    return proxyProvideUserManager(module, sharedPreferencesProvider.get());
  }

  public static NetModule_ProvideUserManagerFactory create(NetModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetModule_ProvideUserManagerFactory(module, sharedPreferencesProvider);
  }

  public static UserManager proxyProvideUserManager(NetModule instance, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when provideUserManager returns null,
    // so a null is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(sharedPreferences));
  }
}
