/*
 * Holds one string and a mode picked by the caller; invoke hands the string, with the composer, to
 * whichever call the mode selects.
 */
package app.ui;

public final class SwitchedTextInvoker implements Ug.p_2 {
   // 0: primary text content, otherwise: secondary text content
   public final int mode;
   public final String text;

   public SwitchedTextInvoker(String text, int unused, int mode) {
      this.mode = mode;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      switch(mode) {
      case 0: {
         // Both branches use the constant 1 as the flag input, so no caller bits are kept.
         int flags = T.l1_2.b(1);
         PrimaryTextContent.Content(this.text, composer, flags);
         return Fg.D_2.a;
      }
      default: {
         int flags = T.l1_2.b(1);
         kc.d_2.a(this.text, composer, flags);
         return Fg.D_2.a;
      }
      }
   }
}
