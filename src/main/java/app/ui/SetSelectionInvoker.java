/*
 * Stores a label, a boolean, a change callback, a jh.G_2 source, a set of selected entries, an
 * item list, a Je.l0_2 state and a modifier, and forwards them in that order to
 * LabelledItemContent.Selection on invoke.
 */
package app.ui;

import java.util.List;
import java.util.Set;

public final class SetSelectionInvoker implements Ug.p_2 {
   public final String label;
   public final boolean enabled;
   public final Ug.l_2 onChange;
   public final jh.G_2 source;
   /**
    * Both the set and the list are kept by reference and reach Selection as the same objects.
    */
   public final Set selected;
   public final List items;
   public final Je.l0_2 state;
   public final androidx.compose.ui.d_2 modifier;
   public final int changed;

   public SetSelectionInvoker(String label, boolean enabled, Ug.l_2 onChange, jh.G_2 source, Set selected, List items, Je.l0_2 state, androidx.compose.ui.d_2 modifier, int changed) {
      this.label = label;
      this.enabled = enabled;
      this.onChange = onChange;
      this.source = source;
      this.selected = selected;
      this.items = items;
      this.state = state;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // changed 6 becomes 7 before T.l1_2.b.
      int flags = T.l1_2.b(this.changed | 1);
      Je.l0_2 state = this.state;
      androidx.compose.ui.d_2 modifier = this.modifier;
      LabelledItemContent.Selection(this.label, this.enabled, this.onChange, this.source, this.selected, this.items, state, modifier, composer, flags);
      return Fg.D_2.a;
   }
}
