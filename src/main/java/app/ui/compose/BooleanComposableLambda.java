/*
 * Re-invokes ScreenKt.StatusHeader with the two flags and the config captured at construction,
 * using the composer passed to invoke() and l1_2.b(1) as the last argument.
 */
package app.ui.compose;

import T.l1_2;

public final class BooleanComposableLambda implements Ug.p_2 {
    public final boolean flagA;
    public final boolean flagB;
    public final Fc.o_2 config;

    public BooleanComposableLambda(final int flags, final Fc.o_2 config, final boolean flagA, final boolean flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.config = config;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final T.j composer = (T.j) composerArg;
        ScreenKt.StatusHeader(this.flagA, this.flagB, this.config, composer, l1_2.b(1));
        return Fg.D_2.a;
    }
}
