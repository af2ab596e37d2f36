/*
 * Captures a key, a modifier, a callback and a shape, and on invoke() passes them with the
 * received composer to LayoutKt.SheetLayout.
 */
package app.ui.compose;

import T.l1_2;

public final class StateComposableLambda implements Ug.p_2 {
    public final Ke.j key;
    public final androidx.compose.ui.d_2.a_2 modifier;
    public final Ug.a_2 onAction;
    public final b0.a_2 shape;

    public StateComposableLambda(final Ke.j key, final androidx.compose.ui.d_2.a_2 modifier, final Ug.a_2 onAction, final b0.a_2 shape, final int flags) {
        this.key = key;
        this.modifier = modifier;
        this.onAction = onAction;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final T.j composer = (T.j) composerArg;
        // The last argument is always built from the constant 3081, not from the flags given to
        // the constructor.
        LayoutKt.SheetLayout(this.key, this.modifier, this.onAction, this.shape, composer, l1_2.b(3081));
        return Fg.D_2.a;
    }
}
