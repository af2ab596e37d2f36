/*
 * Repeats one of three composable calls selected by the variant, using three captured objects and
 * the composer passed to invoke(). Variant 0 calls ScreenKt.CallbackLaunchContent, 1 calls
 * Yc.e_2.a and any other value calls b0_2.d.
 */
package app.ui.compose;

import Je.Q1_2;

import T.l1_2;

import he.b0_2;

public final class MultiComposableLambda implements Ug.p_2 {
    // Selects which composable is called.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiComposableLambda(Object first, Object second, Object third, int flags, int variant) {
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
                // Each branch passes its own constant to l1_2.b (1, 7 or 1) rather than a captured
                // flags value.
                ScreenKt.CallbackLaunchContent((lh.c_2) this.first, (Gc.j) this.second, (Ug.a_2) this.third, composer, l1_2.b(1));
                break;
            case 1:
                Yc.e_2.a((Q1_2) this.first, (Yc.f_2) this.second, (j0.t_2) this.third, composer, l1_2.b(7));
                break;
            default:
                // third is passed before second here, so the he.U_2 is followed by the callback
                // stored in third.
                b0_2.d((he.U_2) this.first, (Ug.a_2) this.third, (Ug.a_2) this.second, composer, l1_2.b(1));
                break;
        }
        return Fg.D_2.a;
    }

    /**
     * Sets variant 2 and takes the callbacks in the order b0_2.d receives them, third then second,
     * storing each in the field that branch reads.
     */
    public MultiComposableLambda(he.U_2 first, Ug.a_2 third, Ug.a_2 second, int flags) {
        this.variant = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
