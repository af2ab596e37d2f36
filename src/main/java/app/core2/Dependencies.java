/*
 * Bundles eight providers that ViewModelFactory reads each time it builds a ScreenViewModel. The
 * class only stores them in public final fields set once by the constructor, and calls none of
 * them itself.
 */
package app.core2;

import analytics.AnalyticsRequestFactory;
import data.ApiClient;
import data.ClockProvider;
import dispatch.DispatcherProvider;
import infra.Cache;
import infra.LoggerProvider;
import settings.Settings;
import storage.StorageProvider;

public final class Dependencies {
    public final ff.g_2<ApiClient> apiProvider;
    public final StorageProvider storage;
    public final ClockProvider clock;
    public final ff.g_2<Settings> settingsProvider;
    public final ff.g_2<Cache> cacheProvider;
    public final DispatcherProvider dispatcher;
    public final ff.g_2<AnalyticsRequestFactory> analyticsProvider;
    public final LoggerProvider logger;

    /**
     * The four ff.g_2 parameters are raw while the matching fields carry a type argument, so
     * nothing checks here that each provider yields the declared type; a mismatch only appears as
     * a ClassCastException when ViewModelFactory.create reads it.
     */
    public Dependencies(ff.g_2 apiProvider, StorageProvider storage, ClockProvider clock, ff.g_2 settingsProvider, ff.g_2 cacheProvider, DispatcherProvider dispatcher, ff.g_2 analyticsProvider, LoggerProvider logger) {
        this.apiProvider = apiProvider;
        this.storage = storage;
        this.clock = clock;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcher = dispatcher;
        this.analyticsProvider = analyticsProvider;
        this.logger = logger;
    }
}
