/*
 * Builds one of four services per get call, with kind deciding how the three stored dependencies
 * are cast and combined. The three-argument constructor fixes kind at 1 to build a SessionManager,
 * while the four-argument one lets the caller choose. Kind 0 builds a ContextService, kind 2
 * returns a content source chosen by a toggle, and other kinds build a FlowCoordinator.
 */
package app.injection;

import android.content.Context;

import app.factory.ConfigDetails;
import app.factory.ConfigHolder;
import app.factory.SwitchProvider;

import content.ContentSource;
import content.FallbackProvider;

import diagnostics.ErrorReporter;

import flow.FlowCoordinator;

import inject.Lazy;
import inject.Provider;
import inject.ValueProvider;

import payments.ContextStore;
import payments.FlowOptions;

import session.SessionManager;

import setup.DetailsProvider;

import ui.PrimaryProvider;
import ui.Toggle;
import ui.ToggleProvider;

public final class ServiceFactory implements Provider {
    public final Lazy first;
    public final Lazy source;
    public final int kind;
    public final Lazy second;

    public ServiceFactory(
            SwitchProvider first,
            DetailsProvider second,
            Lazy source) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.source = source;
    }

    public ServiceFactory(Lazy source, Lazy first, Lazy second, int kind) {
        this.kind = kind;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The Context comes from the instance field of second, so second must be a
                // ValueProvider for this kind.
                return new ContextService(
                    (ServiceConfig)this.source.get(), (CallbackHolder)this.first.get(), (Context)((ValueProvider)this.second).instance);

            case 1:
                // Here first and second are cast back to the concrete provider types the
                // three-argument constructor takes.
                return new SessionManager(
                    (ConfigHolder)((SwitchProvider)this.first).get(), (ConfigDetails)((DetailsProvider)this.second).get(), (ErrorReporter)this.source.get());

            case 2:
            {
                Toggle toggle = (Toggle)((ToggleProvider)this.source).get();
                PrimaryProvider primary = (PrimaryProvider)this.first;
                FallbackProvider fallback = (FallbackProvider)this.second;
                // The toggle is checked on every call, and only the chosen provider's get runs.
                return toggle.invoke() ? (ContentSource)primary.get() : (ContentSource)fallback.get();
            }

            default:
                return new FlowCoordinator(
                    (com.stripe.android.link.h_2)this.source.get(), (ContextStore)this.first.get(), (FlowOptions)this.second.get());
        }
    }
}
