/*
 * Runs one of three actions built from up to three captured objects, chosen by the variant; every
 * branch returns Fg.D_2.a.
 */
package app.ui.compose;

public final class ActionLambda implements Ug.a_2 {
    // Selects which action runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A new ActivityLaunchJob is built on each invocation and passed to F5.c_2.G, with
                // the captured lh.c_2 as the first argument and 3 as the last.
                ActivityLaunchJob job = new ActivityLaunchJob((Gc.j) this.second, (f.o_2) this.third, null);
                F5.c_2.G((lh.c_2) this.first, null, job, 3);
                return Fg.D_2.a;
            case 1:
                ((Ug.a_2) this.first).invoke();
                ((Ug.l_2) this.second).invoke((hd.n_2.f_2) this.third);
                return Fg.D_2.a;
            default:
                ((j0.i_2) this.first).n(false);
                com.stripe.android.dordevik.model.r_2 item = (com.stripe.android.dordevik.model.r_2) this.third;
                ((Ug.l_2) this.second).invoke(item);
                return Fg.D_2.a;
        }
    }
}
