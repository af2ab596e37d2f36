/*
 * Calls R0_2.i for variant 0 and Zb.F_2.a for any other variant, passing the two captured objects
 * and the composer given to invoke().
 */
package app.ui.compose;

import B0.R0_2;

import T.l1_2;

public final class TwoWayComposableLambda implements Ug.p_2 {
    // Selects which composable is called.
    public final int variant;
    public final Object first;
    /**
     * Declared as Fg.f_2 but cast to b0.a_2 or Ug.l_2 depending on the variant, so it must also be
     * an instance of that type.
     */
    public final Fg.f_2 second;

    public TwoWayComposableLambda(Object first, Fg.f_2 second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.variant;
        T.j composer = (T.j) composerArg;
        if (kind == 0) {
            R0_2.i((b0.a_2) this.first, (b0.a_2) this.second, composer, l1_2.b(55));
        } else {
            Zb.F_2.a((Ec.a_2) this.first, (Ug.l_2) this.second, composer, l1_2.b(1));
        }
        return Fg.D_2.a;
    }
}
