/*
 * Captures a boolean and a b0.a_2 value so BooleanStateContent.Content can be called again later
 * with the composer passed to invoke.
 */
package app.ui;

public final class BooleanStateInvoker implements Ug.p_2 {
   public final boolean enabled;
   public final b0.a_2 content;
   public final int changed;

   public BooleanStateInvoker(boolean enabled, b0.a_2 content, int changed) {
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // Setting the lowest bit keeps the other stored bits, so changed 6 becomes 7 and 7 stays 7.
      int flags = T.l1_2.b(this.changed | 1);
      BooleanStateContent.Content(this.enabled, this.content, composer, flags);
      return Fg.D_2.a;
   }
}
