/*
 * Repeats one of three composable calls picked by the variant, using three captured objects and
 * the composer given to invoke(). Variant 0 calls ScreenKt.ActivityLaunchContent, 1 calls c0_2.b
 * and any other value calls kc.d_2.d.
 */
package app.ui.compose;

import T.l1_2;

import Zb.c0_2;

public final class TripleComposableLambda implements Ug.p_2 {
    // Selects which composable is called.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleComposableLambda(Object first, Object second, Object third, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.variant;
        T.j composer = (T.j) composerArg;
        switch (kind) {
            case 0:
                // Takes the same argument types as ActionLambda variant 0: an lh.c_2, a Gc.j and
                // an f.o_2.
                ScreenKt.ActivityLaunchContent((lh.c_2) this.first, (Gc.j) this.second, (f.o_2) this.third, composer, l1_2.b(1));
                break;
            case 1:
                c0_2.b((Zb.w_2) this.first, (o0.b_2) this.second, (String) this.third, composer, l1_2.b(1));
                break;
            default:
                // The other two branches pass l1_2.b(1), but this one passes l1_2.b(9).
                kc.d_2.d((kc.e_2) this.first, (Ug.a_2) this.second, (Ug.a_2) this.third, composer, l1_2.b(9));
                break;
        }
        return Fg.D_2.a;
    }
}
