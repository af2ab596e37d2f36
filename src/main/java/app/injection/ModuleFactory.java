/*
 * Produces a new object on each get call from the Lazy source's value. Kind 0 wraps a Function1 in
 * a CallbackHolder, and any other kind wraps a Context in a ContextStore, so the source's type
 * must match the kind.
 */
package app.injection;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import inject.Lazy;
import inject.Provider;

import payments.ContextStore;

public final class ModuleFactory implements Provider {
    public final Lazy source;
    public final int kind;

    public ModuleFactory(Lazy source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CallbackHolder(
                    (Function1)this.source.get());

            default:
                return new ContextStore(
                    (Context)this.source.get());
        }
    }
}
