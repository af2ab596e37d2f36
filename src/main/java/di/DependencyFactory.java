/*
 * Builds a FlowViewModel for the given FlowArgs from the providers held in a ProviderSet. Each
 * create call asks every provider for its value, in field order, and passes the results with the
 * args to a new FlowViewModel.
 */
package di;

import merchant.MerchantInfo;

import repository.Repository;

import requests.AnalyticsRequestFactory;

import services.Loader;
import services.PaymentsApi;

import tracking.AnalyticsReporter;
import tracking.CardHandler;

public final class DependencyFactory implements FlowViewModel.Factory {
    public final ProviderSet dependencies;

    public DependencyFactory(ProviderSet dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final FlowViewModel create(FlowArgs activity) {
        ProviderSet dependencies = this.dependencies;
        PaymentsApi api = dependencies.apiProvider.get();
        AnalyticsReporter analytics = dependencies.analyticsProvider.get();
        CardHandler card = dependencies.cardProvider.get();
        MerchantInfo merchantInfo = dependencies.merchantProvider.get();
        Repository repo = dependencies.repoProvider.get();
        // The loader comes from a raw Provider, so its result needs this cast, which fails at
        // runtime if the provider yields another type.
        Loader loader = (Loader)dependencies.lazyLoader.get();
        AnalyticsRequestFactory resources = dependencies.resourceProvider.get();
        return new FlowViewModel(activity, api, analytics, card, merchantInfo, repo, loader, resources);
    }
}
