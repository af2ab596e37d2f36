/*
 * One class for two calls: mode 0 hands target, cast to ie.c_2, to b_2.g, and every other mode
 * casts it to Ug.a_2 for he.b0_2.a.
 */
package app.ui;

public final class IndexedContentInvoker implements Ug.p_2 {
   // 0: item content, otherwise: button content
   public final int mode;
   public final Object target;
   public final int changed;

   /**
    * mode is taken as given, so a target whose type does not match the chosen branch fails with
    * ClassCastException at invoke time.
    */
   public IndexedContentInvoker(int changed, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      int flags = T.l1_2.b(this.changed | 1);
      switch(mode) {
      case 0:
         com.stripe.android.paymentsheet.ui.b_2.g((ie.c_2)this.target, composer, flags);
         return Fg.D_2.a;
      default:
         he.b0_2.a((Ug.a_2)this.target, composer, flags);
         return Fg.D_2.a;
      }
   }
}
