/*
 * Captures a jh.c0_2 source, a boolean and two ints, and forwards them to SectionContent.Counted
 * with the composer each time invoke runs.
 */
package app.ui;

public final class CountedInvoker implements Ug.p_2 {
   public final jh.c0_2 source;
   public final boolean enabled;
   public final int first;
   public final int second;

   public CountedInvoker(jh.c0_2 source, boolean enabled, int first, int second, int unused) {
      this.source = source;
      this.enabled = enabled;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The flag input is always the constant 1; no caller bits are stored for this call.
      int flags = T.l1_2.b(1);
      int first = this.first;
      int second = this.second;
      SectionContent.Counted(this.source, this.enabled, first, second, composer, flags);
      return Fg.D_2.a;
   }
}
