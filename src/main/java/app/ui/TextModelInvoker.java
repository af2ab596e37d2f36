/*
 * Captures two strings and an hd.U_2.m model, and forwards them to TextModelContent.Model with the
 * composer whenever invoke runs.
 */
package app.ui;

public final class TextModelInvoker implements Ug.p_2 {
   public final String first;
   public final String second;
   public final hd.U_2.m model;

   public TextModelInvoker(String first, String second, hd.U_2.m model, int unused) {
      this.first = first;
      this.second = second;
      this.model = model;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // A fixed constant is used, independent of changedArg.
      int flags = T.l1_2.b(513);
      TextModelContent.Model(this.first, this.second, this.model, composer, flags);
      return Fg.D_2.a;
   }
}
