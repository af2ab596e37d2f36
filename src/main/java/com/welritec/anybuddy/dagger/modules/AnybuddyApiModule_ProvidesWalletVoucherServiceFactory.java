/*
 * A Dagger Factory whose get returns a new WalletVoucherService proxy on every call, built by
 * AnybuddyApiModule.providesWalletVoucherService from the Retrofit its provider yields. Nothing in
 * this class checks which Retrofit that is, so the creator must pass the provider of the
 * @Named("booking") instance.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.network.services.WalletVoucherService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AnybuddyApiModule_ProvidesWalletVoucherServiceFactory implements Factory<WalletVoucherService> {
  private final AnybuddyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnybuddyApiModule_ProvidesWalletVoucherServiceFactory(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletVoucherService get() {
    return proxyProvidesWalletVoucherService(module, retrofitProvider.get());
  }

  public static AnybuddyApiModule_ProvidesWalletVoucherServiceFactory create(AnybuddyApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AnybuddyApiModule_ProvidesWalletVoucherServiceFactory(module, retrofitProvider);
  }

  public static WalletVoucherService proxyProvidesWalletVoucherService(AnybuddyApiModule instance, Retrofit retrofit) {
    // A null returned by the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWalletVoucherService(retrofit));
  }
}
