/*
 * Holds an amount, a long value, two booleans and a click callback, and on each invoke hands them
 * unchanged to F5.c_2.c together with the composer argument and a fixed flag constant.
 */
package app.ui;

public final class AmountActionInvoker implements Ug.p_2 {
   public final Eb.b_2 amount;
   public final long value;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Ug.a_2 onClick;

   public AmountActionInvoker(Eb.b_2 amount, long value, boolean firstFlag, boolean secondFlag, Ug.a_2 onClick, int unused) {
      this.amount = amount;
      this.value = value;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The flag input is a constant, not derived from changedArg or any stored field.
      int flags = T.l1_2.b(196609);
      F5.c_2.c(this.amount, this.value, this.firstFlag, this.secondFlag, this.onClick, composer, flags);
      return Fg.D_2.a;
   }
}
