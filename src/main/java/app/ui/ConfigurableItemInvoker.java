/*
 * Keeps the arguments of ConfigurableItemContent.Content and, each time invoke is called, forwards
 * them in their stored order along with the composer. Only the changed word is adjusted first, by
 * setting its lowest bit and passing it through T.l1_2.b; defaultFlags goes through unchanged.
 */
package app.ui;

import java.util.List;

public final class ConfigurableItemInvoker implements Ug.p_2 {
   public final boolean enabled;
   public final List items;
   public final String title;
   public final Ud.e_2 config;
   public final List options;
   public final Ug.l_2 onChange;
   public final Wd.a_2 colors;
   public final Xd.n_2 shape;
   public final Ug.l_2 onSelect;
   public final androidx.compose.ui.d_2 modifier;
   public final Ug.a_2 onClick;
   public final int changed;
   public final int defaultFlags;

   public ConfigurableItemInvoker(boolean enabled, List items, String title, Ud.e_2 config, List options, Ug.l_2 onChange, Wd.a_2 colors, Xd.n_2 shape, Ug.l_2 onSelect, androidx.compose.ui.d_2 modifier, Ug.a_2 onClick, int changed, int defaultFlags) {
      this.enabled = enabled;
      this.items = items;
      this.title = title;
      this.config = config;
      this.options = options;
      this.onChange = onChange;
      this.colors = colors;
      this.shape = shape;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.onClick = onClick;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A composerArg of any type other than T.j throws ClassCastException before any forwarding
      // happens.
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // For example, changed 0 becomes 1 and changed 12 becomes 13 before T.l1_2.b sees it.
      int flags = T.l1_2.b(this.changed | 1);
      Ug.a_2 onClick = this.onClick;
      int defaultFlags = this.defaultFlags;
      ConfigurableItemContent.Content(this.enabled, this.items, this.title, this.config, this.options, this.onChange, this.colors, this.shape, this.onSelect, this.modifier, onClick, composer, flags, defaultFlags);
      return Fg.D_2.a;
   }
}
