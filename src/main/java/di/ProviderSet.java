/*
 * Groups the seven providers that DependencyFactory reads to build a FlowViewModel. Six are typed
 * Lazy holders, and the loader is a raw Provider whose result the factory casts to Loader. The
 * constructor stores each argument as given, without checks, so a null provider only fails when
 * the factory calls get on it.
 */
package di;

import inject.Provider;

import lazy.Lazy;

import merchant.MerchantInfo;

import repository.Repository;

import requests.AnalyticsRequestFactory;

import services.PaymentsApi;

import tracking.AnalyticsReporter;
import tracking.CardHandler;

public final class ProviderSet {
    public final Lazy<PaymentsApi> apiProvider;
    public final Lazy<AnalyticsReporter> analyticsProvider;
    public final Lazy<CardHandler> cardProvider;
    public final Lazy<MerchantInfo> merchantProvider;
    public final Lazy<Repository> repoProvider;
    public final Provider lazyLoader;
    public final Lazy<AnalyticsRequestFactory> resourceProvider;

    public ProviderSet(
            Lazy<PaymentsApi> apiProvider,
            Lazy<AnalyticsReporter> analyticsProvider,
            Lazy<CardHandler> cardProvider,
            Lazy<MerchantInfo> merchantProvider,
            Lazy<Repository> repoProvider,
            Provider lazyLoader,
            Lazy<AnalyticsRequestFactory> resourceProvider
    ) {
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
        this.cardProvider = cardProvider;
        this.merchantProvider = merchantProvider;
        this.repoProvider = repoProvider;
        this.lazyLoader = lazyLoader;
        this.resourceProvider = resourceProvider;
    }
}
