/*
 * Captures three booleans, a click callback, an F.g0_2 style, a modifier and a b0.a_2 content
 * value, and on invoke forwards them to StyledToggleContent.Content with the composer and adjusted
 * flags.
 */
package app.ui;

public final class StyledToggleInvoker implements Ug.p_2 {
   public final boolean first;
   public final boolean second;
   public final boolean third;
   /**
    * The callback is only stored and forwarded; this class never calls it.
    */
   public final Ug.a_2 onClick;
   public final F.g0_2 style;
   public final androidx.compose.ui.d_2 modifier;
   public final b0.a_2 content;
   public final int changed;

   public StyledToggleInvoker(boolean first, boolean second, boolean third, Ug.a_2 onClick, F.g0_2 style, androidx.compose.ui.d_2 modifier, b0.a_2 content, int changed) {
      F.b_2.j defaultValue = F.b_2.a;
      this.first = first;
      this.second = second;
      this.third = third;
      this.onClick = onClick;
      this.style = style;
      this.modifier = modifier;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // Forcing the lowest bit means changed 14 becomes 15; the result of T.l1_2.b is the last
      // argument to Content.
      int flags = T.l1_2.b(this.changed | 1);
      F.g0_2 style = this.style;
      F.b_2.j defaultValue = F.b_2.a;
      b0.a_2 content = this.content;
      StyledToggleContent.Content(this.first, this.second, this.third, this.onClick, style, this.modifier, content, composer, flags);
      return Fg.D_2.a;
   }
}
