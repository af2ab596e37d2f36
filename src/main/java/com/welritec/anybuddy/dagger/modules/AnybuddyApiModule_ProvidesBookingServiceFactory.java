/*
 * A Dagger Factory whose get fetches a Retrofit from its provider and passes it to
 * AnybuddyApiModule.providesBookingService, keeping nothing, so each call makes a new
 * BookingService proxy. The provider type has no qualifier, so whoever calls create must pass the
 * provider of the @Named("booking") Retrofit.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.network.services.BookingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AnybuddyApiModule_ProvidesBookingServiceFactory implements Factory<BookingService> {
  private final AnybuddyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnybuddyApiModule_ProvidesBookingServiceFactory(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingService get() {
    return proxyProvidesBookingService(module, retrofitProvider.get());
  }

  public static AnybuddyApiModule_ProvidesBookingServiceFactory create(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AnybuddyApiModule_ProvidesBookingServiceFactory(module, retrofitProvider);
  }

  public static BookingService proxyProvidesBookingService(AnybuddyApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesBookingService(retrofit));
  }
}
