/*
 * Holds a modifier, an enabled flag and a click callback. When invoked with a composer, it passes
 * them to l_2.g with flags from l1_2.b(7); the constructor's changed argument is not stored.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;

public final class ButtonLambda implements Ug.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final Ug.a_2 onClick;

    public ButtonLambda(androidx.compose.ui.d_2 modifier, boolean enabled, Ug.a_2 onClick, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer, or the cast and getClass() throw, though
        // its value is unused.
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        int flags = l1_2.b(7);
        androidx.compose.ui.d_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        Ug.a_2 onClick = this.onClick;
        l_2.g(modifier, enabled, onClick, composer, flags);
        return Fg.D_2.a;
    }
}
