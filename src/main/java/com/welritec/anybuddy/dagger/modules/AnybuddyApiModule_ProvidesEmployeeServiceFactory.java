/*
 * A Dagger Factory whose get hands a Retrofit from its provider to
 * AnybuddyApiModule.providesEmployeeService and returns a new EmployeeService proxy each time.
 * Because Provider<Retrofit> carries no qualifier here, the creator must supply the
 * @Named("booking") instance.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.network.services.EmployeeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AnybuddyApiModule_ProvidesEmployeeServiceFactory implements Factory<EmployeeService> {
  private final AnybuddyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnybuddyApiModule_ProvidesEmployeeServiceFactory(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeeService get() {
    return proxyProvidesEmployeeService(module, retrofitProvider.get());
  }

  public static AnybuddyApiModule_ProvidesEmployeeServiceFactory create(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AnybuddyApiModule_ProvidesEmployeeServiceFactory(module, retrofitProvider);
  }

  public static EmployeeService proxyProvidesEmployeeService(AnybuddyApiModule instance, Retrofit retrofit) {
    // A null from the module method stops here as a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesEmployeeService(retrofit));
  }
}
