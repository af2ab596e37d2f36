/*
 * Stores a list, an Ld.u_2 config, two booleans, three callbacks, a modifier and a G.I_2 list
 * state, and on invoke passes them in that order to SectionContent.ListSection with the composer
 * and adjusted flags.
 */
package app.ui;

import java.util.List;

public final class ListSectionInvoker implements Ug.p_2 {
   public final List items;
   public final Ld.u_2 config;
   public final boolean first;
   public final boolean second;
   /**
    * The no-argument callback sits before the two one-argument callbacks in both the constructor
    * and the ListSection call.
    */
   public final Ug.a_2 onClick;
   public final Ug.l_2 onSelect;
   public final Ug.l_2 onChange;
   public final androidx.compose.ui.d_2 modifier;
   public final G.I_2 listState;
   public final int changed;

   public ListSectionInvoker(List items, Ld.u_2 config, boolean first, boolean second, Ug.a_2 onClick, Ug.l_2 onSelect, Ug.l_2 onChange, androidx.compose.ui.d_2 modifier, G.I_2 listState, int changed) {
      this.items = items;
      this.config = config;
      this.first = first;
      this.second = second;
      this.onClick = onClick;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.modifier = modifier;
      this.listState = listState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is forced on, so changed 4 becomes 5, and only this adjusted word, after
      // T.l1_2.b, reaches ListSection.
      int flags = T.l1_2.b(this.changed | 1);
      List items = this.items;
      androidx.compose.ui.d_2 modifier = this.modifier;
      G.I_2 listState = this.listState;
      SectionContent.ListSection(items, this.config, this.first, this.second, this.onClick, this.onSelect, this.onChange, modifier, listState, composer, flags);
      return Fg.D_2.a;
   }
}
