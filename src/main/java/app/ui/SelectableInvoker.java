/*
 * Captures a C.u0_2 scope and a Vd.e_2 settings value and hands them, with the composer and
 * adjusted flags, to b_2.i each time invoke runs.
 */
package app.ui;

public final class SelectableInvoker implements Ug.p_2 {
   public final C.u0_2 scope;
   public final Vd.e_2 settings;
   public final int changed;

   public SelectableInvoker(C.u0_2 scope, Vd.e_2 settings, int changed) {
      this.scope = scope;
      this.settings = settings;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // Setting the lowest bit turns changed 0 into 1.
      int flags = T.l1_2.b(this.changed | 1);
      com.stripe.android.paymentsheet.ui.b_2.i(this.scope, this.settings, composer, flags);
      return Fg.D_2.a;
   }
}
