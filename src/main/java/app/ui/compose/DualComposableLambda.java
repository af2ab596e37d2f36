/*
 * Repeats one of two composable calls from invoke(): variant 0 calls ScreenKt.ItemContent and any
 * other variant calls app.ui.N_2.a. Each call gets the composer passed in and the captured flags
 * with bit 0 set.
 */
package app.ui.compose;

import T.l1_2;

public final class DualComposableLambda implements Ug.p_2 {
    // Selects which composable is called.
    public final int variant;
    /**
     * Holds an xc.b_2 for variant 0 and a String for any other variant.
     */
    public final Object first;
    public final Object second;
    public final int flags;

    public DualComposableLambda(Object first, int flags, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.variant;
        T.j composer = (T.j) composerArg;
        if (kind == 0) {
            ScreenKt.ItemContent((xc.b_2) this.first, (Ug.a_2) this.second, composer, l1_2.b(this.flags | 1));
        } else {
            // The arguments are reordered for this call: the flags value and the composer come
            // first, then second as the modifier and first as the String.
            app.ui.N_2.a(l1_2.b(this.flags | 1), composer, (androidx.compose.ui.d_2) this.second, (String) this.first);
        }
        return Fg.D_2.a;
    }
}
