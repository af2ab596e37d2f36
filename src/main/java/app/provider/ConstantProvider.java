/*
 * Returns a value chosen by kind on each invoke: Defaults.VALUE for 0, a new MessageData for 1,
 * DefaultValue.INSTANCE for 3, null for 5, and Unit for 2, 4 and any other kind.
 */
package app.provider;

import app.dispatch2.MessageData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import locals.Locals;

import runtime.LocalValue;

import values.DefaultValue;

public final class ConstantProvider implements Function0 {
    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Defaults.VALUE;

            case 1:
                // Only this kind allocates, so every call returns a different MessageData.
                return new MessageData();

            case 2:
                return Unit.INSTANCE;

            case 3:
                return DefaultValue.INSTANCE;

            case 4:
                return Unit.INSTANCE;

            case 5:
                // Only reads the shared local; the result is always null.
                LocalValue local = Locals.current;
                return null;

            default:
                return Unit.INSTANCE;
        }
    }
}
