/*
 * Stores the full argument list of CardContent.Layout: a modifier, a float, five booleans, a
 * count, an optional icon id, two strings, two callbacks and three int flag words. invoke replays
 * that list in the same order with the composer it receives, so each stored field must line up
 * with the matching Layout parameter.
 */
package app.ui;

public final class CardLayoutInvoker implements Ug.p_2 {
   public final androidx.compose.ui.d_2 modifier;
   public final float fraction;
   public final boolean first;
   public final boolean second;
   public final boolean third;
   public final boolean fourth;
   public final boolean fifth;
   public final int count;
   /**
    * Boxed, so it can be null; it is forwarded as is without a check.
    */
   public final Integer iconRes;
   public final String title;
   public final String subtitle;
   public final Ug.a_2 onClick;
   public final String actionLabel;
   public final Ug.a_2 onAction;
   /**
    * Primary flag word; invoke sets its lowest bit before use.
    */
   public final int changed;
   /**
    * Second flag word; unlike changed, it goes through T.l1_2.b without the lowest bit forced on.
    */
   public final int changedExtra;
   /**
    * Passed to Layout untouched, not routed through T.l1_2.b.
    */
   public final int defaultFlags;

   public CardLayoutInvoker(androidx.compose.ui.d_2 modifier, float fraction, boolean first, boolean second, boolean third, boolean fourth, boolean fifth, int count, Integer iconRes, String title, String subtitle, Ug.a_2 onClick, String actionLabel, Ug.a_2 onAction, int changed, int changedExtra, int defaultFlags) {
      this.modifier = modifier;
      this.fraction = fraction;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.count = count;
      this.iconRes = iconRes;
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
      this.actionLabel = actionLabel;
      this.onAction = onAction;
      this.changed = changed;
      this.changedExtra = changedExtra;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      int flags = T.l1_2.b(this.changed | 1);
      int extraFlags = T.l1_2.b(this.changedExtra);
      Ug.a_2 onAction = this.onAction;
      int defaultFlags = this.defaultFlags;
      CardContent.Layout(this.modifier, this.fraction, this.first, this.second, this.third, this.fourth, this.fifth, this.count, this.iconRes, this.title, this.subtitle, this.onClick, this.actionLabel, onAction, composer, flags, extraFlags, defaultFlags);
      return Fg.D_2.a;
   }
}
