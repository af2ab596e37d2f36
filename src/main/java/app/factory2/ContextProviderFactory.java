/*
 * Builds one of three objects per get call, chosen by kind, from the value of the Lazy source.
 * Kind 0 wraps a Context in a ContextComponent, kind 1 maps a Boolean to Settings.Mode ON or OFF,
 * and other kinds wrap a Source in a SourceModel.
 */
package app.factory2;

import android.content.Context;

import inject.Lazy;
import inject.Provider;

import options.Settings;

import providers.Source;

import ui.SourceModel;

public final class ContextProviderFactory implements Provider {
    public final Lazy source;
    public final int kind;

    public ContextProviderFactory(Lazy source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
            {
                Context context = (Context)this.source.get();
                return new ContextComponent(context);
            }

            case 1:
                return ((Boolean)this.source.get()).booleanValue() ? Settings.Mode.ON : Settings.Mode.OFF;

            default:
            {
                Source dependency = (Source)this.source.get();
                return new SourceModel(dependency);
            }
        }
    }
}
