/*
 * A Dagger Factory: each get passes a Retrofit from its provider to
 * AnybuddyApiModule.providesUsersService and returns a fresh UsersService proxy, storing nothing.
 * The matching Retrofit is the unqualified one, whose base URL is R.string.api_base_url.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.network.services.UsersService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AnybuddyApiModule_ProvidesUsersServiceFactory implements Factory<UsersService> {
  private final AnybuddyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnybuddyApiModule_ProvidesUsersServiceFactory(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersService get() {
    return proxyProvidesUsersService(module, retrofitProvider.get());
  }

  public static AnybuddyApiModule_ProvidesUsersServiceFactory create(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AnybuddyApiModule_ProvidesUsersServiceFactory(module, retrofitProvider);
  }

  public static UsersService proxyProvidesUsersService(AnybuddyApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUsersService(retrofit));
  }
}
