/*
 * Builds an AnalyticsDelegate from six injected providers. The constructor only stores the
 * providers. Each get call pulls a value from every provider and passes them in a fixed order to
 * the delegate constructor. Nothing is cached here, so whether repeated get calls share instances
 * depends on what each provider returns.
 */
package app.analytics.factory;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import analytics.AnalyticsRequestFactory;
import app.factory.ConfigHolder;
import errors.ErrorReporter;
import inject.Factory;
import inject.Provider;
import repository.Repository;
import requests.RequestProvider;

public final class AnalyticsFactory implements Factory {
    public final Provider<ConfigHolder> repository;
    public final Provider<PaymentAnalyticsRequestFactory> requestFactory;
    public final Provider<Repository> provider;
    public final Provider<ErrorReporter> clock;
    public final Provider<AnalyticsRequestFactory> storage;
    public final Provider<RequestProvider> logger;
    public AnalyticsFactory(Provider<ConfigHolder> repository, Provider<PaymentAnalyticsRequestFactory> requestFactory, Provider<Repository> provider, Provider<ErrorReporter> clock, Provider<AnalyticsRequestFactory> storage, Provider<RequestProvider> logger) {
        this.repository = repository;
        this.requestFactory = requestFactory;
        this.provider = provider;
        this.clock = clock;
        this.storage = storage;
        this.logger = logger;
    }

    @Override
    public final Object get() {
        // The argument order must match the AnalyticsDelegate constructor. Match by the Provider
        // type, not the field name: clock yields the ErrorReporter and logger yields the
        // RequestProvider.
        return new AnalyticsDelegate(this.repository.get(), this.requestFactory.get(), this.provider.get(), this.clock.get(), this.storage.get(), this.logger.get());
    }
}
