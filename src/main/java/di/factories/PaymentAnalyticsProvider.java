/*
 * Builds a new PaymentAnalyticsHandler on every get() call from six injected sources, passing them
 * to its constructor in a fixed order. Three sources are plain providers whose untyped results are
 * cast to AppConfig, ConfigHolder and PaymentAnalyticsRequestFactory. The other three are Lazy
 * wrappers, and get() is called on each of them every time a handler is built. The constructor
 * sets the fields once, and only get() reads them.
 */
package di.factories;

import app.factory.ConfigHolder;
import app.factory.PaymentConfig;
import app.factory.SwitchProvider;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import config.AppConfig;
import config.ContextHolder;

import payments.RequestFactoryProvider;

import analytics.AnalyticsRequestFactory;

import reporting.ErrorReporter;

public final class PaymentAnalyticsProvider implements inject.Provider {
    public final ContextHolder contextProvider;
    public final SwitchProvider configProvider;
    public final RequestFactoryProvider requestFactoryProvider;
    /**
     * The constructor takes raw Lazy parameters and stores them without a check in these typed
     * fields, so a wrongly typed value only fails, with ClassCastException, when get() uses it.
     */
    public final inject.Lazy<PaymentConfig> paymentConfigProvider;
    public final inject.Lazy<AnalyticsRequestFactory> analyticsProvider;
    public final inject.Lazy<ErrorReporter> errorReporterProvider;

    public PaymentAnalyticsProvider(ContextHolder contextProvider,
                         SwitchProvider configProvider,
                         RequestFactoryProvider requestFactoryProvider,
                         inject.Lazy paymentConfigProvider,
                         inject.Lazy analyticsProvider,
                         inject.Lazy errorReporterProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.paymentConfigProvider = paymentConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the six sources are queried in the order
        // listed. Any cast here throws ClassCastException if its provider returns another type.
        return new PaymentAnalyticsHandler((AppConfig) contextProvider.get(),
                            (ConfigHolder) configProvider.get(),
                            (PaymentAnalyticsRequestFactory) requestFactoryProvider.get(),
                            paymentConfigProvider.get(),
                            analyticsProvider.get(),
                            errorReporterProvider.get());
    }
}
