/*
 * Factory that, on each get(), reads all eight providers in field order and passes the values in
 * that same order to a new Rc.v_2. Subcomponent builds it from parent fields and its own stripe
 * client provider, then wraps it with ff.c_2.b.
 */
package app.viewmodel;

import android.app.Application;

import java.util.Locale;

import Rc.v_2;
import kd.W_2;

public final class ViewModelProvider implements dagger.internal.Factory {
    public final ff.g_2<Application> applicationProvider;
    public final ff.g_2<Ug.a_2<String>> publishableKeyProvider;
    public final ff.g_2<Ug.a_2<String>> stripeAccountIdProvider;
    public final ff.g_2<W_2> configProvider;
    public final ff.g_2<ke.a_2> analyticsProvider;
    public final ff.g_2<Kg.f_2> workContextProvider;
    public final ff.g_2<Locale> localeProvider;
    public final ff.g_2<Fd.a_2> viewModelArgsProvider;

    /**
     * Parameters are positional, and two of them share the type ff.g_2<Ug.a_2<String>>. Swapping
     * publishableKeyProvider and stripeAccountIdProvider still compiles but passes each value in
     * the other's place.
     */
    public ViewModelProvider(
            ff.g_2<Application> applicationProvider,
            ff.g_2<Ug.a_2<String>> publishableKeyProvider,
            ff.g_2<Ug.a_2<String>> stripeAccountIdProvider,
            ff.g_2<W_2> configProvider,
            ff.g_2<ke.a_2> analyticsProvider,
            ff.g_2<Kg.f_2> workContextProvider,
            ff.g_2<Locale> localeProvider,
            ff.g_2<Fd.a_2> viewModelArgsProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.workContextProvider = workContextProvider;
        this.localeProvider = localeProvider;
        this.viewModelArgsProvider = viewModelArgsProvider;
    }

    @Override
    public Object get() {
        // All eight get() calls finish before v_2 is constructed, so an exception from any
        // provider ends get() without creating a v_2.
        Application application = applicationProvider.get();
        Ug.a_2<String> publishableKey = publishableKeyProvider.get();
        Ug.a_2<String> stripeAccountId = stripeAccountIdProvider.get();
        W_2 config = configProvider.get();
        ke.a_2 analytics = analyticsProvider.get();
        Kg.f_2 workContext = workContextProvider.get();
        Locale locale = localeProvider.get();
        Fd.a_2 viewModelArgs = viewModelArgsProvider.get();

        // The arguments follow the constructor's order exactly, so a change to the v_2 signature
        // needs the same change here.
        return new v_2(
                application,
                publishableKey,
                stripeAccountId,
                config,
                analytics,
                workContext,
                locale,
                viewModelArgs
        );
    }
}
