/*
 * Builds a ScreenViewModel for a given ViewModelContext by reading one value from each provider in
 * a shared Dependencies object and passing them, with the context, to the ScreenViewModel
 * constructor.
 */
package app.core2;

import analytics.AnalyticsRequestFactory;
import data.ApiClient;
import data.Clock;
import data.Storage;
import dispatch.Dispatcher;
import infra.Cache;
import logging.Logger;
import settings.Settings;

public final class ViewModelFactory implements ScreenViewModel.Factory {
    public final Dependencies dependencies;

    public ViewModelFactory(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ScreenViewModel create(ViewModelContext context) {
        Dependencies dependencies = this.dependencies;
        // Each call to create calls get on all eight providers again, in this fixed order, so a
        // provider that throws stops creation before later ones are read. Every value is checked
        // against its target type here, by explicit cast for storage, clock, dispatcher and
        // logger, so a provider returning something else throws ClassCastException inside create.
        ApiClient apiClient = dependencies.apiProvider.get();
        Storage storage = (Storage) dependencies.storage.get();
        Clock clock = (Clock) dependencies.clock.get();
        Settings settings = dependencies.settingsProvider.get();
        Cache cache = dependencies.cacheProvider.get();
        Dispatcher dispatcher = (Dispatcher) dependencies.dispatcher.get();
        AnalyticsRequestFactory analyticsRequestFactory = dependencies.analyticsProvider.get();
        Logger logger = (Logger) dependencies.logger.get();
        return new ScreenViewModel(context, apiClient, storage, clock, settings, cache, dispatcher, analyticsRequestFactory, logger);
    }
}
