/*
 * Factory that assembles an Rd.h_2 from seventeen dependencies stored by the constructor. Each
 * get() reads a current value from every source at call time. ff.g_2 fields are read through
 * get(), ff.e_2 fields by reading their field a directly, and the selector and analytics module
 * through their own get(). Each value is cast to the type h_2 takes, so a source holding the wrong
 * type fails with ClassCastException only when get() runs, not at construction.
 */
package app.injection2;

import Ld.G_2;
import Ld.x_2;

import Rd.h_2;
import Rd.k_2;
import Rd.v_2;

import android.content.Context;

import androidx.lifecycle.B_2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import gh.D_2;

import java.util.Set;

public final class PaymentSheetStateProvider implements dagger.internal.Factory {

    public final ff.g_2<D_2> coroutineScopeProvider;
    public final ff.e_2 lifecycleOwnerProvider;
    public final Ud.h_2 selectorProvider;
    public final ff.e_2 linkStateProvider;
    public final ff.e_2 linkAccountProvider;
    public final ff.g_2<Ug.l_2<com.stripe.android.paymentsheet.l_2.i_2, G_2>> activityResultCallbackProvider;
    public final ff.e_2 factoryProvider;
    public final ff.g_2<Context> contextProvider;
    public final ff.g_2<EventReporter> eventReporterProvider;
    public final ff.e_2 argsProvider;
    public final ff.g_2<md.b_2> stripeIntentProvider;
    public final ff.g_2<Ld.m> linkInteractorProvider;
    public final ff.g_2<Boolean> isDebugProvider;
    public final ff.g_2<Set<String>> productUsageProvider;
    public final ff.g_2<k_2> viewModelProvider;
    public final Fd.c_2 analyticsModule;
    public final ff.e_2 flagProvider;

    /**
     * Parameters are raw ff.g_2 and ff.e_2, so the generic types on the fields are not checked at
     * the call site. The argument order must match the field list, because many parameters share a
     * type and a swap still compiles.
     */
    public PaymentSheetStateProvider (
            ff.g_2 coroutineScopeProvider,
            ff.e_2 lifecycleOwnerProvider,
            Ud.h_2 selectorProvider,
            ff.e_2 linkStateProvider,
            ff.e_2 linkAccountProvider,
            ff.g_2 activityResultCallbackProvider,
            ff.e_2 factoryProvider,
            ff.g_2 contextProvider,
            ff.g_2 eventReporterProvider,
            ff.e_2 argsProvider,
            ff.g_2 stripeIntentProvider,
            ff.g_2 linkInteractorProvider,
            ff.g_2 isDebugProvider,
            ff.g_2 productUsageProvider,
            ff.g_2 viewModelProvider,
            Fd.c_2 analyticsModule,
            ff.e_2 flagProvider
    ){
        // Every argument is stored unchanged; no provider is read until get().
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.selectorProvider = selectorProvider;
        this.linkStateProvider = linkStateProvider;
        this.linkAccountProvider = linkAccountProvider;
        this.activityResultCallbackProvider = activityResultCallbackProvider;
        this.factoryProvider = factoryProvider;
        this.contextProvider = contextProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.argsProvider = argsProvider;
        this.stripeIntentProvider = stripeIntentProvider;
        this.linkInteractorProvider = linkInteractorProvider;
        this.isDebugProvider = isDebugProvider;
        this.productUsageProvider = productUsageProvider;
        this.viewModelProvider = viewModelProvider;
        this.analyticsModule = analyticsModule;
        this.flagProvider = flagProvider;
    }

    @Override
    public Object get() {
        // Values are passed in constructor order. isDebugProvider and flagProvider are unboxed
        // with booleanValue(), so a null Boolean from either throws NullPointerException here.
        return new h_2(
                coroutineScopeProvider.get(),
                (B_2) lifecycleOwnerProvider.a,
                (Ud.g_2) selectorProvider.get(),
                (Ld.s_2) linkStateProvider.a,
                (x_2) linkAccountProvider.a,
                activityResultCallbackProvider.get(),
                (i.c_2) factoryProvider.a,
                contextProvider.get(),
                eventReporterProvider.get(),
                (v_2) argsProvider.a,
                stripeIntentProvider.get(),
                linkInteractorProvider.get(),
                isDebugProvider.get().booleanValue(),
                productUsageProvider.get(),
                viewModelProvider.get(),
                (Fd.a_2) analyticsModule.get(),
                ((Boolean) flagProvider.a).booleanValue()
        );
    }
}
