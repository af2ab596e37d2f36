/*
 * Builds the booking Retrofit: every get takes a Gson and an OkHttpClient from its providers and
 * passes them to NetModule.provideBookingRetrofit, keeping nothing. That method reads
 * R.string.booking_api_base_url through FacebookSdk.getApplicationContext(). MyApp.onCreate calls
 * FacebookSdk.sdkInitialize only after building the component, so get belongs after that call.
 */
package com.welritec.anybuddy.dagger.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetModule_ProvideBookingRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideBookingRetrofitFactory(NetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The Gson is fetched before the client, and the Retrofit uses whatever instances these two
    // providers return on this call.
    return proxyProvideBookingRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideBookingRetrofitFactory create(NetModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_ProvideBookingRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideBookingRetrofit(NetModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookingRetrofit(gson, okHttpClient));
  }
}
