/*
 * Provider whose get builds a new customer sheet B_2 on every call. It combines a Function0, a
 * Function1 and an ActivityService taken from the three injected providers with a shared event
 * reporter, a new Options instance and the WorkContext singleton.
 */
package app.ui.lambdas;

import app.factory.SwitchProvider;

import app.forms.ValueProvider;

import di.Provider;

import events.SharedReporter;

import executors.DefaultContext;

import executors.WorkContext;

import guards.Guards;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import options.Options;

import providers.CallbackProvider;

import services.ActivityService;

import threading.ContextRegistry;

public final class CustomerSheetFactory implements Provider {
    public final ValueProvider function0Provider;
    public final CallbackProvider function1Provider;
    public final SwitchProvider switchProvider;



    public CustomerSheetFactory(ValueProvider function0Provider,
                                                 CallbackProvider function1Provider,
                                                 SwitchProvider switchProvider) {
        this.function0Provider = function0Provider;
        this.function1Provider = function1Provider;
        this.switchProvider = switchProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried anew on every get and its result is cast, so a provider that
        // yields the wrong type fails here with ClassCastException.
        final Function0 function0 = (Function0) function0Provider.get();
        final Function1 function1 = (Function1) function1Provider.get();
        final SharedReporter eventReporter = SharedReporter.INSTANCE;
        final Options config = new Options();
        final ActivityService savedPaymentMethodMode = (ActivityService) switchProvider.get();
        final DefaultContext watchlist = ContextRegistry.defaultContext;
        final WorkContext workContext = WorkContext.INSTANCE;
        // The work context goes through Guards.ensure before it is handed to the constructor as
        // its last argument.
        Guards.ensure(workContext);
        return new com.stripe.android.customersheet.B_2(function0, function1, eventReporter, config, savedPaymentMethodMode, workContext);
    }
}
