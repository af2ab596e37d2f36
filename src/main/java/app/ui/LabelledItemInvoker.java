/*
 * Keeps a label, a Wd.a_2 value, a boolean, a change callback, an item list and a modifier, and
 * forwards them to LabelledItemContent.Content on invoke. Two int words travel with them: changed,
 * adjusted first, and defaultFlags, passed untouched.
 */
package app.ui;

import java.util.List;

public final class LabelledItemInvoker implements Ug.p_2 {
   public final String label;
   public final Wd.a_2 colors;
   public final boolean enabled;
   public final Ug.l_2 onChange;
   /**
    * The list reference is stored as given and handed on as is.
    */
   public final List items;
   public final androidx.compose.ui.d_2 modifier;
   public final int changed;
   public final int defaultFlags;

   public LabelledItemInvoker(String label, Wd.a_2 colors, boolean enabled, Ug.l_2 onChange, List items, androidx.compose.ui.d_2 modifier, int changed, int defaultFlags) {
      this.label = label;
      this.colors = colors;
      this.enabled = enabled;
      this.onChange = onChange;
      this.items = items;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // For example, changed 16 becomes 17 here; defaultFlags never goes through this step.
      int flags = T.l1_2.b(this.changed | 1);
      String label = this.label;
      androidx.compose.ui.d_2 modifier = this.modifier;
      int defaultFlags = this.defaultFlags;
      LabelledItemContent.Content(label, this.colors, this.enabled, this.onChange, this.items, modifier, composer, flags, defaultFlags);
      return Fg.D_2.a;
   }
}
