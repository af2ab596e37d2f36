/*
 * Captures an int, a modifier and a boolean, and on invoke calls CardContent.Flagged with them and
 * the composer.
 */
package app.ui;

public final class FlaggedInvoker implements Ug.p_2 {
   public final boolean flag;
   public final int value;
   public final androidx.compose.ui.d_2 modifier;

   public FlaggedInvoker(int value, int unused, androidx.compose.ui.d_2 modifier, boolean flag) {
      this.flag = flag;
      this.value = value;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      int flags = T.l1_2.b(1);
      // Flagged takes its arguments in a different order from the constructor: value, flags,
      // composer, modifier, then flag.
      CardContent.Flagged(this.value, flags, composer, this.modifier, this.flag);
      return Fg.D_2.a;
   }
}
