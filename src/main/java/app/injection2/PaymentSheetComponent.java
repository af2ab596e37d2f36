/*
 * Wires the object graph for the payment sheet from the Application, an Integer, three module
 * objects and the v_2 view model arguments passed to the constructor. The constructor assigns each
 * field once, in dependency order, and builds each one only from fields or locals created on
 * earlier lines. Every result is kept in a public final field, so builders, providers and
 * subcomponents can read it later. Many sources are wrapped with ff.c_2.b and the rest are plain
 * factory objects. ComponentBuilderProvider and SubcomponentBuilderProvider receive this instance
 * and later create child builders through self.
 */
package app.injection2;

import Ac.b0_2;
import Ac.d0_2;

import Ae.i1_2;

import Db.J_2;

import Jc.x_2;
import Jc.y_2;
import Jc.z_2;

import Kc.D_2;

import Ld.G_2;

import Rd.k_2;
import Rd.u_2;
import Rd.v_2;

import Td.A_2;
import Td.B_2;
import Td.C_2;

import Ub.m0_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Y_2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kd.U_2;

public final class PaymentSheetComponent {

    /**
     * Field initializers run before the constructor body, so self already points at this instance
     * when the builder providers below store it and later read it.
     */
    public final PaymentSheetComponent self = this;

    public final ff.e_2 applicationInstance;
    public final ff.g_2<Context> contextProvider;
    public final Kb.j preferencesModule;
    public final b0_2 coroutineModule;
    public final ff.g_2<Kg.f_2> workContextProvider;
    public final ff.g_2<Set<String>> productUsageProvider;
    public final Id.j deviceIdentifiers;
    public final ff.g_2<Boolean> flagProvider;
    public final ff.g_2<vb.c_2> configurationProvider;
    public final Db.p_2 databaseModule;
    public final U_2 stripeApiRepository;
    public final Fd.c_2 eventRepository;
    public final ff.g_2<Boolean> alwaysTrueProvider;
    public final d0_2 cardHelper;
    public final sd.k_2 paymentSheetLoader;
    public final ff.e_2 paymentLauncherProvider;
    public final Ic.c_2 paymentLauncherFactory;
    public final ff.g_2<D_2> sessionProvider;
    public final ff.g_2<x_2> googlePayIntentProvider;
    public final ComponentBuilderProvider componentProvider;
    public final ud.e_2 errorMapper;
    public final od.b_2 sessionRegistry;
    public final nd.b_2 formatter;
    public final pd.b_2 paymentMethodTypes;
    public final Ic.c_2 googlePayLauncherFactory;
    public final Gb.l_2 eventReporterModule;
    public final Kb.g_2 googlePayRepository;
    public final ff.g_2<com.stripe.android.link.h_2> linkComponentProvider;
    public final ff.e_2 arguments;
    public final ff.g_2<Y_2> savedStateHandleProvider;
    public final ff.g_2<Kc.x_2> linkStateProvider;
    public final Gd.q_2 viewModelModule;
    public final ff.g_2<md.b_2> stripeIntentProvider;
    public final ff.g_2<Ld.m> linkInteractorProvider;
    public final ff.g_2<gh.D_2> coroutineScopeProvider;
    public final ff.g_2<Resources> resourcesProvider;
    public final ff.g_2<Pe.u_2> uiSettingsProvider;
    public final ff.g_2<Ug.l_2<com.stripe.android.paymentsheet.l_2.i_2, G_2>> activityResultCallbackProvider;
    public final ff.g_2<EventReporter.Mode> eventModeProvider;
    public final ff.g_2<Gb.c_2> eventReporterConfigProvider;
    public final ff.g_2<EventReporter> eventReporterProvider;
    public final m0_2 resultHandler;
    public final ff.g_2<de.j> interactorProvider;
    public final ff.g_2<ee.c_2> viewModelStateProvider;
    public final ff.g_2<Kg.f_2> ioContextProvider;
    public final ff.g_2<k_2> viewModelProvider;
    public final ff.g_2<Locale> localeProvider;

    public PaymentSheetComponent(
            Ic.b_2 sharedModule,
            lh.j mainModule,
            zb.a_2 analyticsModule,
            Integer num,
            Application paymentSheetActivity,
            v_2 paymentSheetViewModelModule
    ){
        // The Application argument is wrapped once here. The context, resources, UI settings and
        // both Ld.n_2 application sources all derive from this wrapper.
        this.applicationInstance = ff.e_2.a(paymentSheetActivity);
        this.contextProvider = ff.c_2.b(new Hc.f_2(applicationInstance, 1));
        this.preferencesModule = new Kb.j(contextProvider, 1);
        this.coroutineModule = new b0_2(preferencesModule, 2);
        this.workContextProvider = ff.c_2.b(new Id.b_2(mainModule, 2));
        // The product usage set comes from FlowControllerNamesProvider, so it holds only
        // "PaymentSheet.FlowController". Device identifiers, the API repository, the payment
        // launcher source and the link handler all receive it.
        this.productUsageProvider = ff.c_2.b(FlowControllerNamesProvider.FlowControllerNamesHolder.instance);
        this.deviceIdentifiers = new Id.j(contextProvider, coroutineModule, productUsageProvider);
        // flagProvider feeds both configurationProvider on the next line and the payment launcher
        // source further down.
        this.flagProvider = ff.c_2.b(C_2.a_2.a);
        this.configurationProvider = ff.c_2.b(new Pc.t_2(analyticsModule, flagProvider, 2));
        Db.p_2 databaseModule = new Db.p_2(configurationProvider, workContextProvider, 0);
        this.databaseModule = databaseModule;
        // The repository takes seven inputs: context, coroutine module, work context, product
        // usage, device identifiers, database module and configuration. It can only be built after
        // all seven exist.
        U_2 stripeApiRepository = new U_2(contextProvider, coroutineModule, workContextProvider, productUsageProvider, deviceIdentifiers, databaseModule, configurationProvider);
        this.stripeApiRepository = stripeApiRepository;
        A_2 preferencesSource = new A_2(0, preferencesModule, contextProvider);
        this.eventRepository = new Fd.c_2(databaseModule, preferencesSource);
        // This provider draws on BooleanTrueProvider, whose get() returns Boolean.TRUE, and it
        // feeds paymentSheetLoader on the line below.
        this.alwaysTrueProvider = ff.c_2.b(BooleanTrueProvider.BooleanTrueHolder.instance);
        this.cardHelper = new d0_2(preferencesModule, 2);
        this.paymentSheetLoader = new sd.k_2(stripeApiRepository, eventRepository, alwaysTrueProvider, coroutineModule, cardHelper);
        com.stripe.android.payments.paymentlauncher.i_2 paymentLauncherSource = new com.stripe.android.payments.paymentlauncher.i_2(flagProvider, productUsageProvider);
        this.paymentLauncherProvider = ff.e_2.a(new com.stripe.android.payments.paymentlauncher.h_2(paymentLauncherSource));
        // The Integer constructor argument is wrapped with ff.e_2.b rather than ff.e_2.a, and it
        // reaches only paymentLauncherFactory.
        ff.e_2 numProvider = ff.e_2.b(num);
        this.paymentLauncherFactory = new Ic.c_2(numProvider, paymentSheetLoader, paymentLauncherProvider, preferencesModule);
        this.sessionProvider = ff.c_2.b(new Gd.d_2(contextProvider, 1));
        // The builder provider stores this partly built instance. Its builders read parent fields
        // only when their own get() or build() runs, not now.
        SubcomponentBuilderProvider subcomponentBuilderProvider = new SubcomponentBuilderProvider(this);
        this.googlePayIntentProvider = ff.c_2.b(new y_2(subcomponentBuilderProvider));
        this.componentProvider = new ComponentBuilderProvider(this);
        this.errorMapper = new ud.e_2(sessionProvider, (ff.g_2) googlePayIntentProvider, componentProvider);
        // sharedInstance is read here but used only as the last argument to ee.o_2 further down.
        od.c_2 sharedInstance = od.c_2.a_2.a;
        this.sessionRegistry = new od.b_2();
        this.formatter = new nd.b_2();
        this.paymentMethodTypes = new pd.b_2(eventRepository, 0);
        // This Ic.c_2 uses sharedModule and the configuration, unlike paymentLauncherFactory. It
        // is both wrapped into the Google Pay launcher chain and passed directly to ee.o_2.
        Ic.c_2 googlePayLauncherFactory = new Ic.c_2(sharedModule, contextProvider, configurationProvider, eventRepository);
        this.googlePayLauncherFactory = googlePayLauncherFactory;
        com.stripe.android.googlepaylauncher.n_2 googlePayLauncherConfigProvider = new com.stripe.android.googlepaylauncher.n_2(contextProvider, googlePayLauncherFactory, deviceIdentifiers, databaseModule);
        ff.e_2 googlePayLauncherProvider = ff.e_2.a(new Ic.e_2(googlePayLauncherConfigProvider));
        this.eventReporterModule = new Gb.l_2(contextProvider, 0);
        this.googlePayRepository = new Kb.g_2(googlePayLauncherProvider, eventReporterModule, 2);
        Jc.c_2 linkSource = new Jc.c_2(new z_2(stripeApiRepository, eventRepository));
        this.linkComponentProvider = ff.c_2.b(new Jc.n_2(componentProvider, linkSource, sessionProvider));
        // The v_2 argument is wrapped once. The saved state handle, coroutine scope, stripe intent
        // and processor providers all read this wrapper.
        this.arguments = ff.e_2.a(paymentSheetViewModelModule);
        ff.g_2<Y_2> savedStateHandleProvider = ff.c_2.b(new Ac.b_2(arguments, 2));
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.linkStateProvider = ff.c_2.b(new Pc.u_2(savedStateHandleProvider, 2));
        this.viewModelModule = new Gd.q_2(linkComponentProvider, sessionProvider, linkStateProvider, 3);
        int setFactoryConstant = ff.h_2.c;
        // Multibound set built from seven individual providers and no collection providers
        List entries = new ArrayList<>(7);
        List emptyList = Collections.EMPTY_LIST;
        // The seven entries are the provider objects built above, added in this fixed order; each
        // must already be assigned before it is added.
        entries.add(paymentLauncherFactory);
        entries.add(errorMapper);
        entries.add(sessionRegistry);
        entries.add(formatter);
        entries.add(paymentMethodTypes);
        entries.add(googlePayRepository);
        entries.add(viewModelModule);
        // setFactory goes only to the d0_2 on the next line, which feeds md.o_2 and, through it,
        // stripeIntentProvider.
        ff.h_2 setFactory = new ff.h_2<>(entries, emptyList);

        d0_2 stripeIntentRepositoryProvider = new d0_2(setFactory, 3);
        md.o_2 paymentSheetLoaderProvider = new md.o_2(stripeIntentRepositoryProvider, savedStateHandleProvider, eventRepository);
        this.stripeIntentProvider = ff.c_2.b(new u_2(paymentSheetLoaderProvider, arguments, workContextProvider));
        this.linkInteractorProvider = ff.c_2.b(new Ld.n_2(googlePayIntentProvider, 0));
        this.coroutineScopeProvider = ff.c_2.b(new J_2(arguments,2));
        this.resourcesProvider = ff.c_2.b(new Fe.a_2(contextProvider,0));
        this.uiSettingsProvider = ff.c_2.b(new Fe.a_2(contextProvider,1));
        this.activityResultCallbackProvider = ff.c_2.b(new Td.D_2(contextProvider, workContextProvider));
        // The mode provider draws on EventModeProvider, so the event reporter below receives a
        // source that returns EventReporter.Mode.Custom.
        ff.g_2<EventReporter.Mode> modeProvider = ff.c_2.b(EventModeProvider.EventModeHolder.instance);
        this.eventModeProvider = modeProvider;
        ff.g_2<Gb.c_2> eventReporterConfigProvider = ff.c_2.b(B_2.a_2.a);
        this.eventReporterConfigProvider = eventReporterConfigProvider;
        this.eventReporterProvider = ff.c_2.b(new com.stripe.android.paymentsheet.analytics.b_2(modeProvider, databaseModule, deviceIdentifiers, eventReporterConfigProvider, workContextProvider));
        Ld.n_2 applicationSource = new Ld.n_2(applicationInstance, 2);
        // Both locals are aliases of preferencesModule and workContextProvider, not new objects,
        // so resultHandler and the link handler share them.
        Kb.j preferences = preferencesModule;
        ff.g_2<Kg.f_2> errorReporterProvider = workContextProvider;
        m0_2 resultHandler = new m0_2(stripeApiRepository, preferences, errorReporterProvider, applicationSource);
        this.resultHandler = resultHandler;
        ff.g_2<de.j> linkHandler = ff.c_2.b(new de.k_2(stripeApiRepository, preferences, configurationProvider, eventRepository, errorReporterProvider, productUsageProvider));
        this.interactorProvider = linkHandler;
        Ub.s_2 intentSource = new Ub.s_2(googlePayIntentProvider, 2);
        // The local has the same name as the field and holds the same object as
        // this.eventRepository.
        Fd.c_2 eventRepository = this.eventRepository;
        i1_2 lazy = new i1_2(eventRepository, 0);
        // ee.o_2 gathers thirteen inputs built above, including googlePayLauncherFactory,
        // resultHandler and the link handler, so it must come after all of them.
        ff.g_2<ee.c_2> stateProvider = ff.c_2.b(new ee.o_2(activityResultCallbackProvider,
                googlePayLauncherFactory,
                resultHandler,
                linkHandler,
                configurationProvider,
                eventReporterProvider,
                eventRepository,
                workContextProvider,
                intentSource,
                sessionProvider,
                lazy,
                eventReporterModule,
                sharedInstance
        ));
        this.viewModelStateProvider = stateProvider;
        // This nd.b_2 takes mainModule, unlike the no-argument one in formatter. Its provider
        // stays separate from workContextProvider and goes only to ProcessorProvider.
        ff.g_2<Kg.f_2> ioContextProvider = ff.c_2.b(new nd.b_2(mainModule));
        this.ioContextProvider = ioContextProvider;
        // ProcessorProvider gets the ee.o_2 state provider, so each k_2 it builds combines that
        // state with the IO context, the event reporter and the view model arguments.
        this.viewModelProvider = ff.c_2.b(new ProcessorProvider(arguments, stateProvider, ioContextProvider, eventReporterProvider));
        // localeProvider is assigned last, yet Subcomponent reads it. A subcomponent built before
        // this constructor returns would therefore see null here.
        this.localeProvider = ff.c_2.b(new b0_2(analyticsModule, 3));
    }
}
