/*
 * Captures an ie.c_2 item, two Eb.c_2 values, an ee.y_2 and an ee.x_2, a Vd.e_2 settings value and
 * a Ud.c_2 shape, and forwards them to b_2.a together with the composer and adjusted flags.
 */
package app.ui;

public final class ThreePartInvoker implements Ug.p_2 {
   public final ie.c_2 item;
   /**
    * primaryValue and secondaryValue share a type, so their order in the b_2.a call, second and
    * fifth, is kept only by position.
    */
   public final Eb.c_2 primaryValue;
   public final ee.y_2 first;
   public final ee.x_2 second;
   public final Eb.c_2 secondaryValue;
   public final Vd.e_2 settings;
   public final Ud.c_2 shape;
   public final int changed;

   public ThreePartInvoker(ie.c_2 item, Eb.c_2 primaryValue, ee.y_2 first, ee.x_2 second, Eb.c_2 secondaryValue, Vd.e_2 settings, Ud.c_2 shape, int changed) {
      this.item = item;
      this.primaryValue = primaryValue;
      this.first = first;
      this.second = second;
      this.secondaryValue = secondaryValue;
      this.settings = settings;
      this.shape = shape;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      int flags = T.l1_2.b(this.changed | 1);
      com.stripe.android.paymentsheet.ui.b_2.a(this.item, this.primaryValue, this.first, this.second, this.secondaryValue, this.settings, this.shape, composer, flags);
      return Fg.D_2.a;
   }
}
