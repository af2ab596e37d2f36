/*
 * Captures a label, a click callback and a modifier, and passes them to CardContent.Labelled with
 * the composer whenever invoke runs.
 */
package app.ui;

public final class LabelledActionInvoker implements Ug.p_2 {
   public final String label;
   public final Ug.a_2 onClick;
   public final androidx.compose.ui.d_2 modifier;
   public final int changed;

   public LabelledActionInvoker(String label, Ug.a_2 onClick, androidx.compose.ui.d_2 modifier, int changed) {
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The cast fails with ClassCastException if composerArg is not a T.j; changedArg must be a
      // non-null Integer as well.
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      int flags = T.l1_2.b(this.changed | 1);
      Ug.a_2 onClick = this.onClick;
      androidx.compose.ui.d_2 modifier = this.modifier;
      CardContent.Labelled(this.label, onClick, modifier, composer, flags);
      return Fg.D_2.a;
   }
}
