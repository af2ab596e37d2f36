/*
 * Returns a value chosen by kind: kind 0 throws because no Colors were provided, kind 1 returns
 * the current time in epoch milliseconds as a boxed Long, and any other kind returns Unit.
 */
package ui.compose.field;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Calendar;

public final class TimeSupplier implements Function0 {
    public final int kind;

    public TimeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("no Colors provided");
            case 1:
                return Calendar.getInstance().getTimeInMillis();
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
