/*
 * Assembles a new RequestHandler from eight injected dependencies each time get is called. The two
 * launcher functions come from Lazy holders and the config holder from a SwitchProvider, so those
 * three are resolved through get. The remaining five are read straight from the instance field of
 * ValueProviders. The values go to the RequestHandler constructor in a fixed order that differs
 * from the order this factory's constructor takes them.
 */
package app.injection;

import app.factory.ConfigHolder;
import app.factory.SwitchProvider;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import diagnostics.ErrorReporter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import host.Host;

import inject.Lazy;
import inject.Provider;
import inject.ValueProvider;

import launcher.RequestStarter;

public final class AnalyticsFactory implements Provider {
    public final Lazy<Function1<Host, com.stripe.android.a_2>> authLauncher;
    public final ValueProvider flag;
    public final Lazy<Function1<Host, RequestStarter>> requestLauncher;
    public final ValueProvider tracker;
    public final ValueProvider requestFactory;
    public final SwitchProvider repository;
    public final ValueProvider enabled;
    public final ValueProvider config;

    public AnalyticsFactory(
            Lazy requestLauncher,
            Lazy authLauncher,
            SwitchProvider repository,
            ValueProvider requestFactory,
            ValueProvider enabled,
            ValueProvider config,
            ValueProvider tracker,
            ValueProvider flag) {
        this.requestLauncher = requestLauncher;
        this.authLauncher = authLauncher;
        this.repository = repository;
        this.requestFactory = requestFactory;
        this.enabled = enabled;
        this.config = config;
        this.tracker = tracker;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        Function1<Host, RequestStarter> open = this.requestLauncher.get();
        Function1<Host, com.stripe.android.a_2> openOrNull = this.authLauncher.get();
        ConfigHolder module = (ConfigHolder)this.repository.get();
        // These five value providers are read from their instance field rather than through a get
        // call, so nothing is resolved lazily for them.
        PaymentAnalyticsRequestFactory factory = (PaymentAnalyticsRequestFactory)this.requestFactory.instance;
        // Unboxing the stored Boolean means a null instance would throw NullPointerException here,
        // and the same holds for flag below.
        boolean isWifiEnabled = (Boolean)this.enabled.instance;
        ErrorReporter errorReporter = (ErrorReporter)this.config.instance;
        Function0 canBeLoaded = (Function0)this.tracker.instance;
        boolean publishableKeyIsUserKey = (Boolean)this.flag.instance;
        return new RequestHandler(open, openOrNull, module, factory, isWifiEnabled, errorReporter, canBeLoaded, publishableKeyIsUserKey);
    }
}
