/*
 * Captures an Ld.u_2.d_2 range, a float, three booleans, two one-argument callbacks and a
 * modifier, and replays them to SectionContent.RangeSlider each time invoke receives a composer.
 */
package app.ui;

public final class RangeSliderInvoker implements Ug.p_2 {
   public final Ld.u_2.d_2 range;
   /**
    * Stored and forwarded as given; no range check is done on it here.
    */
   public final float fraction;
   public final boolean first;
   public final boolean second;
   public final boolean third;
   /**
    * onChange precedes onSelect in the constructor and in the RangeSlider call; both are Ug.l_2,
    * so swapping them would still compile.
    */
   public final Ug.l_2 onChange;
   public final Ug.l_2 onSelect;
   public final androidx.compose.ui.d_2 modifier;
   public final int changed;

   public RangeSliderInvoker(Ld.u_2.d_2 range, float fraction, boolean first, boolean second, boolean third, Ug.l_2 onChange, Ug.l_2 onSelect, androidx.compose.ui.d_2 modifier, int changed) {
      this.range = range;
      this.fraction = fraction;
      this.first = first;
      this.second = second;
      this.third = third;
      this.onChange = onChange;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // changed 10 becomes 11 here before T.l1_2.b.
      int flags = T.l1_2.b(this.changed | 1);
      Ld.u_2.d_2 range = this.range;
      Ug.l_2 onSelect = this.onSelect;
      androidx.compose.ui.d_2 modifier = this.modifier;
      SectionContent.RangeSlider(range, this.fraction, this.first, this.second, this.third, this.onChange, onSelect, modifier, composer, flags);
      return Fg.D_2.a;
   }
}
