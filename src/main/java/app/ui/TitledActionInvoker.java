/*
 * Captures two booleans, a click callback and a title, and passes them to CardContent.Titled with
 * the composer each time invoke runs.
 */
package app.ui;

public final class TitledActionInvoker implements Ug.p_2 {
   public final boolean first;
   public final boolean second;
   public final Ug.a_2 onClick;
   public final String title;

   public TitledActionInvoker(boolean first, boolean second, Ug.a_2 onClick, String title, int unused) {
      this.first = first;
      this.second = second;
      this.onClick = onClick;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The constant 1 is used as the flag input; no changed word is stored.
      int flags = T.l1_2.b(1);
      Ug.a_2 onClick = this.onClick;
      String title = this.title;
      CardContent.Titled(this.first, this.second, onClick, title, composer, flags);
      return Fg.D_2.a;
   }
}
