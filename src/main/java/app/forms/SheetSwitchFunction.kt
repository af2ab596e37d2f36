/*
 * Maps one argument to a result picked by kind. It can turn a string into a formatted
 * ResolvableString, set up a JSON builder for tolerant decoding, or read an item's label. It can
 * also build a FinancialConnectionsSheetViewModel from CreationExtras, while the remaining kinds
 * only check the argument's type. The view-model branch runs in a fixed order: restore saved state
 * and arguments, wire providers, resolve them with get(), then call the constructor. Every
 * provider is created inside the call, so DoubleCheck caching lasts only for the one view model
 * being built.
 */
package app.forms

import analytics.AnalyticsReporterFactory
import analytics.ResponseParserFactory
import android.app.Application
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import browser.BrowserManager
import com.google.protobuf.TextFormatting
import com.stripe.android.core.strings.resolvableString
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityArgs
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import core.AccountIdFactory
import core.ApplicationIdFactory
import core.ManifestProviderFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import di.ProvideAnalyticsExecutorFactory
import di.ProvideAnalyticsRequestFactory
import di.ProvideApiKeyFactory
import di.ProvideApiRequestFactory
import di.ProvideApiVersionFactory
import di.ProvideClientInfoFactory
import di.ProvideDefaultLocaleFactory
import di.ProvideEventTrackerFactory
import di.ProvideIoDispatcherFactory
import di.ProvideLocaleFactory
import di.ProvideLoggingEnabledFactory
import di.ProvideManifestRepositoryFactory
import di.ProvideNetworkClientFactory
import di.ProvideRequestOptionsFactory
import di.ProvideWorkContextFactory
import di.SharedComponentHolder
import domain.ApiRequestExecutorFactory
import domain.AuthFlowRouter
import domain.CompleteSession
import domain.FetchManifest
import domain.FetchSession
import domain.FlowRouterFactory
import domain.GetManifestFactory
import elements.SelectableItem
import intents.IntentResolver
import kotlinx.serialization.json.JsonBuilder
import logging.LoggerFactory
import networking.ConsumerRepositoryFactory
import networking.RequestExecutorBinding
import networking.StorageFactory
import platform.ApplicationContextFactory
import repository.FinancialConnectionsRepositoryBinding
import repository.FinancialConnectionsRepositoryFactory
import sync.SessionSynchronizer
import tracking.AnalyticsTrackerBinding

/**
 * kind is fixed at construction. Any value other than 0 through 5 takes the String branch, so an
 * unknown kind given a non-String argument throws ClassCastException.
 */
class SheetSwitchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> TextFormatting.format(p1 as String).resolvableString
            1 -> {
                // Works by mutating the builder in place. Unknown JSON keys are skipped instead of
                // failing, lenient mode accepts unquoted strings and quoted booleans, and
                // polymorphic types are read from a property named #class.
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.classDiscriminator = "#class"
                builder.isLenient = true
                Unit
            }
            2 -> (p1 as SelectableItem).label()
            3 -> {
                val extras = p1 as CreationExtras
                val savedStateHandle = extras.createSavedStateHandle()
                // With no Bundle under this key, manifest stays null and the web auth status falls
                // back to NONE.
                val savedState = savedStateHandle.get<Bundle>("financial_connections_sheet_state")
                // A missing application key makes this non-null cast throw, since the extras
                // lookup would yield null.
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                // Unlike the saved Bundle, the launch arguments are mandatory: requireNotNull
                // throws IllegalArgumentException when none are stored.
                val args = requireNotNull(
                    savedStateHandle.get<FinancialConnectionsSheetActivityArgs>("FinancialConnectionsSheetActivityArgs")
                )
                val manifest = savedState
                    ?.getParcelable<FinancialConnectionsSessionManifest>("financial_connections_sheet_manifest")
                // The as? cast plus elvis means a missing entry and a value of another type both
                // give NONE.
                val webAuthFlowStatus =
                    savedState?.getSerializable("financial_connections_sheet_web_auth_flow_status")
                        as? FinancialConnectionsSheetState.WebAuthFlowStatus
                        ?: FinancialConnectionsSheetState.WebAuthFlowStatus.NONE
                val initialState = FinancialConnectionsSheetState(args, false, manifest, webAuthFlowStatus, null)
                // The shared component supplies featureSettings and sessionFetcher further down,
                // and each is checked for null.
                val sharedComponent = SharedComponentHolder.get(application)
                // The configuration is wrapped below as an instance and feeds the account id, API
                // key, manifest fetch and event tracker.
                val configuration = args.configuration

                // Dependency graph of the sheet's view model
                val applicationInstance = InstanceFactory.create(application)
                // DoubleCheck.provider caches the first get() result, so each wrapped dependency
                // is built at most once per call. For example, applicationIdProvider is read twice
                // below, and both reads return the same id object.
                val applicationIdProvider = DoubleCheck.provider(ApplicationIdFactory(applicationInstance))
                val workContextProvider = DoubleCheck.provider(ProvideWorkContextFactory.InstanceHolder.INSTANCE)
                val loggingEnabledProvider = DoubleCheck.provider(ProvideLoggingEnabledFactory.InstanceHolder.INSTANCE)
                val loggerProvider = DoubleCheck.provider(LoggerFactory(loggingEnabledProvider, 1))
                val networkClientProvider =
                    DoubleCheck.provider(ProvideNetworkClientFactory(workContextProvider, loggerProvider))
                val apiVersionProvider = DoubleCheck.provider(ProvideApiVersionFactory.InstanceHolder.INSTANCE)
                // These two factories are not wrapped in DoubleCheck, so whether they reuse
                // instances is up to their own code.
                val responseParserFactory = ResponseParserFactory(apiVersionProvider, loggerProvider, 0)
                val requestExecutorFactory = ApiRequestExecutorFactory(
                    networkClientProvider, responseParserFactory, apiVersionProvider, loggerProvider
                )
                val defaultLocaleProvider = DoubleCheck.provider(ProvideDefaultLocaleFactory.InstanceHolder.INSTANCE)
                val localeProvider = DoubleCheck.provider(ProvideLocaleFactory(defaultLocaleProvider))
                val configurationInstance = InstanceFactory.create(configuration)
                val accountIdProvider = DoubleCheck.provider(AccountIdFactory(configurationInstance))
                val apiKeyProvider = DoubleCheck.provider(ProvideApiKeyFactory(configurationInstance, 0))
                // Request options are derived from the account id and API key, both taken from the
                // same configuration instance, and they in turn feed the API request factory.
                val requestOptionsProvider =
                    DoubleCheck.provider(ProvideRequestOptionsFactory(accountIdProvider, apiKeyProvider))
                val apiRequestFactoryProvider = DoubleCheck.provider(ProvideApiRequestFactory(requestOptionsProvider))
                val clientInfoProvider = DoubleCheck.provider(ProvideClientInfoFactory.InstanceHolder.INSTANCE)
                // The manifest repository combines the request executor, locale, API request
                // factory, client info and logger. It is resolved once for FetchManifest.
                val manifestRepositoryProvider = DoubleCheck.provider(
                    ProvideManifestRepositoryFactory(
                        requestExecutorFactory, localeProvider, apiRequestFactoryProvider, clientInfoProvider, loggerProvider
                    )
                )
                val applicationContextFactory = ApplicationContextFactory(applicationInstance, 1)
                val repositoryFactory = FinancialConnectionsRepositoryFactory(
                    requestExecutorFactory, apiRequestFactoryProvider, applicationContextFactory, localeProvider
                )
                // Because the repository binding is wrapped in DoubleCheck, FetchSession,
                // CompleteSession and SessionSynchronizer all receive one shared repository, even
                // though get() is called three times.
                val repositoryProvider = DoubleCheck.provider(FinancialConnectionsRepositoryBinding(repositoryFactory, 1))
                // The analytics chain runs from the request executor binding to the analytics
                // executor, then to the reporter, then to the cached tracker.
                val requestExecutorBinding = RequestExecutorBinding(loggerProvider, workContextProvider, 0)
                val analyticsExecutorProvider =
                    DoubleCheck.provider(ProvideAnalyticsExecutorFactory(requestExecutorBinding, 0))
                val analyticsRequestFactoryProvider =
                    DoubleCheck.provider(ProvideAnalyticsRequestFactory(0, applicationInstance, accountIdProvider))
                val analyticsReporterFactory = AnalyticsReporterFactory(
                    analyticsExecutorProvider, analyticsRequestFactoryProvider, workContextProvider, 0
                )
                val analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerBinding(analyticsReporterFactory, 1))
                // getManifestFactory is used unwrapped by both the manifest provider and the event
                // tracker.
                val getManifestFactory =
                    GetManifestFactory(configurationInstance, manifestRepositoryProvider, applicationIdProvider)
                val storageProvider = DoubleCheck.provider(StorageFactory(applicationInstance, 0))
                val manifestProvider = DoubleCheck.provider(ManifestProviderFactory(getManifestFactory, 1))
                // The consumer repository depends on storage and the cached manifest provider, and
                // is itself cached before the event tracker uses it.
                val consumerRepositoryFactory = ConsumerRepositoryFactory(
                    applicationInstance, networkClientProvider, loggerProvider, storageProvider, manifestProvider
                )
                val consumerRepositoryProvider = DoubleCheck.provider(consumerRepositoryFactory)
                val eventTrackerProvider = DoubleCheck.provider(
                    ProvideEventTrackerFactory(
                        applicationInstance, getManifestFactory, clientInfoProvider, configurationInstance,
                        consumerRepositoryProvider
                    )
                )
                val flowRouterProvider = DoubleCheck.provider(FlowRouterFactory.InstanceHolder.INSTANCE)
                val ioDispatcherProvider = DoubleCheck.provider(ProvideIoDispatcherFactory.InstanceHolder.INSTANCE)

                // No dependency wrapped in DoubleCheck is built until its first get() from here
                // on.
                val applicationId = applicationIdProvider.get()
                val manifestRepository = manifestRepositoryProvider.get()
                val fetchManifest = FetchManifest(manifestRepository, configuration, applicationIdProvider.get())
                // A null from the shared component becomes a NullPointerException with this
                // message instead of reaching the view model.
                val featureSettings = sharedComponent.featureSettings()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
                val sessionFetcher = sharedComponent.sessionFetcher()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
                val fetchSession = FetchSession(repositoryProvider.get())
                val dordeVikRepository = repositoryProvider.get()
                // CompleteSession is created empty, and both fields are assigned before it is
                // handed to the view model.
                val completeSession = CompleteSession()
                completeSession.fetchSession = fetchSession
                completeSession.dordeVikRepository = dordeVikRepository
                val sessionSynchronizer = SessionSynchronizer(repositoryProvider.get())
                val logger = loggerProvider.get()
                // BrowserManager and IntentResolver take the application directly rather than
                // through the providers.
                val browserManager = BrowserManager(application)
                val analyticsTracker = analyticsTrackerProvider.get()
                // eventTracker and the tracker given to AuthFlowRouter come from the same cached
                // provider, so they are one instance.
                val eventTracker = eventTrackerProvider.get()
                val authFlowRouter = AuthFlowRouter(eventTrackerProvider.get(), IntentResolver(application))
                val flowRouter = flowRouterProvider.get()
                val ioDispatcher = ioDispatcherProvider.get()
                // The constructed view model is this branch's return value. Its arguments are
                // positional, so their order must match the constructor.
                FinancialConnectionsSheetViewModel(
                    applicationId,
                    savedStateHandle,
                    fetchManifest,
                    featureSettings,
                    sessionFetcher,
                    completeSession,
                    sessionSynchronizer,
                    logger,
                    browserManager,
                    analyticsTracker,
                    eventTracker,
                    authFlowRouter,
                    flowRouter,
                    initialState,
                    ioDispatcher
                )
            }
            // Kind 4, kind 5 and the default branch only check the argument's type and return
            // Unit; kind 5 also accepts null.
            4 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            5 -> {
                p1 as Function3<*, *, *>?
                Unit
            }
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
