/*
 * Stores one modifier and, on invoke, passes it with the composer to l_2.k when kind is 0, or to
 * e_2.g in the paymentsheet ui package for any other kind.
 */
package ui.compose;

import T.l1_2;

import ui.compose.l_2;

public final class ProgressLambda implements Ug.p_2 {
    public final int kind;
    public final androidx.compose.ui.d_2 modifier;

    public ProgressLambda(androidx.compose.ui.d_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        T.j composer = (T.j) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                T.j target = composer;
                // The two branches differ only in their flag constant, 7 for kind 0 and 1
                // otherwise, each passed through l1_2.b.
                int flags = l1_2.b(7);
                l_2.k(this.modifier, target, flags);
                return Fg.D_2.a;
            default:
                T.j fallbackTarget = composer;
                int fallbackFlags = l1_2.b(1);
                com.stripe.android.paymentsheet.ui.e_2.g(this.modifier, fallbackTarget, fallbackFlags);
                return Fg.D_2.a;
        }
    }
}
