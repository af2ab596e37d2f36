/*
 * A Dagger Factory: each get takes a Retrofit from its provider and returns a new EventService
 * proxy through AnybuddyApiModule.providesEventService, storing nothing. The expected Retrofit is
 * the unqualified one built on R.string.api_base_url.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.network.services.EventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AnybuddyApiModule_ProvidesEventServiceFactory implements Factory<EventService> {
  private final AnybuddyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnybuddyApiModule_ProvidesEventServiceFactory(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventService get() {
    return proxyProvidesEventService(module, retrofitProvider.get());
  }

  public static AnybuddyApiModule_ProvidesEventServiceFactory create(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AnybuddyApiModule_ProvidesEventServiceFactory(module, retrofitProvider);
  }

  public static EventService proxyProvidesEventService(AnybuddyApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesEventService(retrofit));
  }
}
