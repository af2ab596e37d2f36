/*
 * Captures an int kind, an l0.t_2 text style, an f0.b_2 value and a modifier, and forwards them to
 * LabelContent.Typographic with the composer and adjusted flags on every invoke.
 */
package app.ui;

public final class TypographyInvoker implements Ug.p_2 {
   public final int kind;
   public final l0.t_2 textStyle;
   public final f0.b_2 typography;
   public final androidx.compose.ui.d_2 modifier;
   public final int changed;

   public TypographyInvoker(int kind, l0.t_2 textStyle, f0.b_2 typography, androidx.compose.ui.d_2 modifier, int changed) {
      this.kind = kind;
      this.textStyle = textStyle;
      this.typography = typography;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is forced on, so changed 2 becomes 3 and 3 stays 3.
      int flags = T.l1_2.b(this.changed | 1);
      f0.b_2 typography = this.typography;
      androidx.compose.ui.d_2 modifier = this.modifier;
      LabelContent.Typographic(this.kind, this.textStyle, typography, modifier, composer, flags);
      return Fg.D_2.a;
   }
}
