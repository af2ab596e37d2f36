/*
 * Stores two ee values, two callbacks, a float, a modifier, an ed.i_2 state and a changed word,
 * then on invoke passes all of them plus the composer to b_2.j.
 */
package app.ui;

public final class FractionalLayoutInvoker implements Ug.p_2 {
   public final ee.y_2 first;
   public final ee.x_2 second;
   public final Ug.a_2 onFirst;
   public final Ug.a_2 onSecond;
   public final float fraction;
   public final androidx.compose.ui.d_2 modifier;
   public final ed.i_2 state;
   public final int changed;

   public FractionalLayoutInvoker(ee.y_2 first, ee.x_2 second, Ug.a_2 onFirst, Ug.a_2 onSecond, float fraction, androidx.compose.ui.d_2 modifier, ed.i_2 state, int changed) {
      this.first = first;
      this.second = second;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.fraction = fraction;
      this.modifier = modifier;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // With the lowest bit set, changed 2 becomes 3; T.l1_2.b receives that result and its output
      // is the last argument to b_2.j.
      int flags = T.l1_2.b(this.changed | 1);
      Ug.a_2 onFirst = this.onFirst;
      Ug.a_2 onSecond = this.onSecond;
      ed.i_2 state = this.state;
      com.stripe.android.paymentsheet.ui.b_2.j(this.first, this.second, onFirst, onSecond, this.fraction, this.modifier, state, composer, flags);
      return Fg.D_2.a;
   }
}
