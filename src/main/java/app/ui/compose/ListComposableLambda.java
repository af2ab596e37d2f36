/*
 * Repeats one of four composable calls chosen by the variant. Each call receives the two captured
 * objects, the composer passed to invoke() and a fixed int wrapped by l1_2.b. Variant 0 calls
 * LayoutKt.ContentLayout, 1 calls Lb.j.e, 2 calls Md.e_2.a and any other value calls Zb.V_2.d.
 */
package app.ui.compose;

import T.l1_2;

import java.util.List;

public final class ListComposableLambda implements Ug.p_2 {
    // Selects which composable is called.
    public final int variant;
    public final Object first;
    public final Object second;

    public ListComposableLambda(Object first, int flags, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.variant;
        T.j composer = (T.j) composerArg;
        switch (kind) {
            case 0:
                // The l1_2.b argument is a constant chosen per branch (57, 1, 49 or 1) and does
                // not come from the constructor.
                LayoutKt.ContentLayout((wc.g_2) this.first, (b0.a_2) this.second, composer, l1_2.b(57));
                break;
            case 1:
                Lb.j.e((com.stripe.android.customersheet.y_2.d_2) this.first, (androidx.compose.ui.d_2) this.second, composer, l1_2.b(1));
                break;
            case 2:
                Md.e_2.a((androidx.compose.ui.d_2) this.first, (b0.a_2) this.second, composer, l1_2.b(49));
                break;
            default:
                // first must be a List here; variant 3, higher variants and negative ones all
                // reach this branch.
                Zb.V_2.d((List) this.first, (Ug.l_2) this.second, composer, l1_2.b(1));
                break;
        }
        return Fg.D_2.a;
    }
}
