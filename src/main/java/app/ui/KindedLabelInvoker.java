/*
 * Captures an int kind, a string, a Pe.u_2 size, a boolean, a modifier and an f0.b_2 value, and
 * replays them to LabelContent.Kinded each time invoke is called with a composer.
 */
package app.ui;

public final class KindedLabelInvoker implements Ug.p_2 {
   public final int kind;
   public final String text;
   public final Pe.u_2 size;
   public final boolean enabled;
   public final androidx.compose.ui.d_2 modifier;
   public final f0.b_2 typography;
   public final int changed;

   public KindedLabelInvoker(int kind, String text, Pe.u_2 size, boolean enabled, androidx.compose.ui.d_2 modifier, f0.b_2 typography, int changed) {
      this.kind = kind;
      this.text = text;
      this.size = size;
      this.enabled = enabled;
      this.modifier = modifier;
      this.typography = typography;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // OR with 1 leaves a word that already has its lowest bit unchanged, so 3 stays 3 while 2
      // becomes 3.
      int flags = T.l1_2.b(this.changed | 1);
      f0.b_2 typography = this.typography;
      LabelContent.Kinded(this.kind, this.text, this.size, this.enabled, this.modifier, typography, composer, flags);
      return Fg.D_2.a;
   }
}
