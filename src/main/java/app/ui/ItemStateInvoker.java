/*
 * Keeps an ie.c_2 item, its ItemState, a modifier and a C.u0_2 scope, and forwards them in that
 * order, with the composer and adjusted flags, to b_2.f whenever invoke is called.
 */
package app.ui;

public final class ItemStateInvoker implements Ug.p_2 {
   public final ie.c_2 item;
   public final ItemState itemState;
   public final androidx.compose.ui.d_2.a_2 modifier;
   public final C.u0_2 scope;
   public final int changed;

   public ItemStateInvoker(ie.c_2 item, ItemState itemState, androidx.compose.ui.d_2.a_2 modifier, C.u0_2 scope, int changed) {
      this.item = item;
      this.itemState = itemState;
      this.modifier = modifier;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T.j composer = (T.j)composerArg;
      ((Integer)changedArg).intValue();
      // The stored changed word gets its lowest bit forced on, for example 8 becomes 9, before
      // T.l1_2.b.
      int flags = T.l1_2.b(this.changed | 1);
      ItemState itemState = this.itemState;
      androidx.compose.ui.d_2.a_2 modifier = this.modifier;
      C.u0_2 scope = this.scope;
      com.stripe.android.paymentsheet.ui.b_2.f(this.item, itemState, modifier, scope, composer, flags);
      return Fg.D_2.a;
   }
}
