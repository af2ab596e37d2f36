/*
 * Stores four strings and a modifier, and on invoke passes them in constructor order to
 * TextModelContent.TextPair with the composer.
 */
package app.ui;

public final class TextPairInvoker implements Ug.p_2 {
   public final String first;
   public final String second;
   public final String third;
   public final String fourth;
   public final androidx.compose.ui.d_2 modifier;

   public TextPairInvoker(String first, String second, String third, String fourth, androidx.compose.ui.d_2 modifier, int unused) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a T.j or the cast throws ClassCastException.
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The flag input is a fixed constant; neither changedArg nor any field influences it.
      int flags = T.l1_2.b(24577);
      TextModelContent.TextPair(this.first, this.second, this.third, this.fourth, this.modifier, composer, flags);
      return Fg.D_2.a;
   }
}
