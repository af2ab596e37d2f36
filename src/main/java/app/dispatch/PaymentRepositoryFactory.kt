/*
 * Keeps the application and the bank-account args, plus two providers built from the injected
 * modules and wrapped by CachedProviders.cached. On each call, createApiRepository wires these
 * into a com.stripe.android.networking.a_2. The args reach the repository and the analytics
 * factory only through DispatchingSupplier kind 0, which calls c() on them whenever the supplier
 * is invoked.
 */
package app.dispatch

import android.app.Application
import androidx.lifecycle.Y_2
import app.analytics.AnalyticsExecutor
import app.bindings.ConfigBinding
import app.config.AppConfig
import app.coroutines.WorkModule
import app.di.CachedProviders
import app.di.InstanceProvider
import app.flow.StateSource
import app.logging.AppLogger
import app.modules.ModuleProvider
import app.work.WorkContext
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract

class PaymentRepositoryFactory(
    workModule: WorkModule,
    appConfig: AppConfig,
    val application: Application,
    stateSource: StateSource,
    savedState: Y_2,
    val args: CollectBankAccountContract.a_2,
) {
    /**
     * Supplies the WorkContext that is handed both to the repository and to AnalyticsExecutor.
     */
    val paymentAnalyticsFactory: InstanceProvider<WorkContext> =
        CachedProviders.cached(ModuleProvider(workModule, 2))
    val stripeRepositoryFactory: InstanceProvider<AppLogger> =
        CachedProviders.cached(ConfigBinding(appConfig, RequestDefaults.Shared, 2))

    fun createApiRepository(): com.stripe.android.networking.a_2 {
        val application = application
        val args = args
        // Kind 0 casts args to CollectBankAccountContract.a_2 and calls c() only when invoked, not
        // here.
        val createApiRequestOptions = DispatchingSupplier(args, 0)
        val analyticsRequestExecutor = paymentAnalyticsFactory.get()
        // The same empty set is passed both to PaymentAnalyticsRequestFactory and to the
        // repository.
        val paymentAnalyticsRequestFactory = emptySet<String>()
        val paymentAnalyticsRequestFactory2 = DispatchingSupplier(args, 0)
        val paymentAnalyticsRequestFactory3 = PaymentAnalyticsRequestFactory(
            application,
            paymentAnalyticsRequestFactory2,
            paymentAnalyticsRequestFactory,
        )
        val analyticsRequestFactory = stripeRepositoryFactory.get()
        val analyticsAjaxRepository = paymentAnalyticsFactory.get()
        val defaultAnalyticsRequestV2Factory = AnalyticsExecutor(analyticsRequestFactory, analyticsAjaxRepository)
        val analyticsRequestFactory2 = stripeRepositoryFactory.get()
        // The arguments are positional, so reordering these locals changes which dependency fills
        // which slot.
        return com.stripe.android.networking.a_2(
            application,
            createApiRequestOptions,
            analyticsRequestExecutor,
            paymentAnalyticsRequestFactory,
            paymentAnalyticsRequestFactory3,
            defaultAnalyticsRequestV2Factory,
            analyticsRequestFactory2,
        )
    }
}
