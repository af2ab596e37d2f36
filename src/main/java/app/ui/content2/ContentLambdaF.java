package app.ui.content2;

import T.l1_2;

public final class ContentLambdaF implements Ug.p_2 {

    // Passed in by the caller; selects which composable invoke renders.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes straight from the caller. A value of 0 renders ContentText.show, and any other
     * value renders Dialogs.confirm. first, second and third must hold the types that the chosen
     * branch casts them to.
     */
    public ContentLambdaF(Object first, Object second, Object third, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        T.j p02 = (T.j) obj;
        Integer p1 = (Integer) obj2;
        p1.getClass();
        // For kind 0, first must be a String, second a d_2 and third a TextConfig. For any other
        // kind, first must be a DialogSpec and second and third single-argument callbacks.
        switch (i) {
            case 0:
                // The two branches build their int from different constants, 49 here and 9 in the
                // default branch, and neither uses the incoming Integer.
                int i2 = l1_2.b(49);
                androidx.compose.ui.d_2 mod = (androidx.compose.ui.d_2) this.second;
                TextConfig composableSpec = (TextConfig) this.third;
                ContentText.show(
                        (String) this.first,
                        mod,
                        composableSpec,
                        p02,
                        i2);
                return Fg.D_2.a;
            default:
                int i3 = l1_2.b(9);
                Ug.l_2 acceptFn = (Ug.l_2) this.second;
                Ug.l_2 retryFn = (Ug.l_2) this.third;
                app.dialogs.Dialogs.confirm((app.dialogs.DialogSpec) this.first, acceptFn, retryFn, p02, i3);
                return Fg.D_2.a;
        }
    }
}
