package app.ui;

import android.content.Context;

/**
 * Serves two unrelated calls from one class: the constructor picked sets mode, and invoke switches
 * on it to call either TextModelContent.WithContext or rc.i_2.a. first and second are typed Object
 * so both argument shapes fit, and each branch casts them back.
 */
public final class DualModeInvoker implements Ug.p_2 {
   // 0: content with a Context, otherwise: content with a click action
   public final int mode;
   public final Object first;
   public final boolean enabled;
   public final Object second;
   public final int changed;

   /**
    * Mode 0: first and second hold a ContentSource and a Context.
    */
   public DualModeInvoker(ContentSource first, boolean enabled, Context second, int changed) {
      this.mode = 0;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Mode 1: first is the click callback and second the d_2.a_2 value; the casts in the default
    * branch rely on this pairing.
    */
   public DualModeInvoker(boolean enabled, Ug.a_2 first, androidx.compose.ui.d_2.a_2 second, int changed) {
      this.mode = 1;
      this.enabled = enabled;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      T.j composer = (T.j)composerArg;
      Integer changedValue = (Integer)changedArg;
      switch(mode) {
      case 0: {
         changedValue.intValue();
         int flags = T.l1_2.b(this.changed | 1);
         TextModelContent.WithContext((ContentSource)this.first, this.enabled, (Context)this.second, composer, flags);
         return Fg.D_2.a;
      }
      default: {
         changedValue.intValue();
         int flags = T.l1_2.b(this.changed | 1);
         rc.i_2.a(this.enabled, (Ug.a_2)this.first, (androidx.compose.ui.d_2.a_2)this.second, composer, flags);
         return Fg.D_2.a;
      }
      }
   }
}
