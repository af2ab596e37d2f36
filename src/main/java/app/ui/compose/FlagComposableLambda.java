/*
 * Stores the inputs of a ScreenKt.StatusContent call and runs that call again from invoke(). It
 * uses the composer it receives and the stored flags with bit 0 forced on.
 */
package app.ui.compose;

import T.i1_2;
import T.l1_2;

public final class FlagComposableLambda implements Ug.p_2 {
    public final boolean enabledA;
    public final boolean enabledB;
    public final Fc.o_2 config;
    public final i1_2 state;
    public final boolean enabledC;
    public final Ug.a_2 onAction;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * flags | 0x1 keeps the caller's bits and adds bit 0, so 2 becomes 3.
     */
    public final int flags;

    public FlagComposableLambda(final boolean enabledA, final boolean enabledB, final Fc.o_2 config, final i1_2 state, final boolean enabledC, final Ug.a_2 onAction, final androidx.compose.ui.d_2 modifier, final int flags) {
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.config = config;
        this.state = state;
        this.enabledC = enabledC;
        this.onAction = onAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final T.j composer = (T.j) composerArg;
        // The arguments follow the order of the fields, with the composer inserted before the
        // flags value.
        ScreenKt.StatusContent(this.enabledA, this.enabledB, this.config, this.state, this.enabledC, this.onAction, this.modifier, composer, l1_2.b(this.flags | 0x1));
        return Fg.D_2.a;
    }
}
