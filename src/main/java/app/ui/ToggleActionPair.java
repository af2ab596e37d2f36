/*
 * Flips a boolean state on each invoke and runs the callback for the new value.
 */
package app.ui;

public final class ToggleActionPair implements Ug.a_2 {
   public final Ug.a_2 onEnable;
   public final Ug.a_2 onDisable;
   public final T.j0_2 state;

   public ToggleActionPair(Ug.a_2 onEnable, Ug.a_2 onDisable, T.j0_2 state) {
      this.onEnable = onEnable;
      this.onDisable = onDisable;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      T.j0_2 state = this.state;
      // State is written before the callback, so false becomes true and then onEnable runs; a null
      // value fails on unboxing.
      if(!((Boolean)state.getValue()).booleanValue()) {
         state.setValue(Boolean.TRUE);
         this.onEnable.invoke();
      } else {
         state.setValue(Boolean.FALSE);
         this.onDisable.invoke();
      }

      return Fg.D_2.a;
   }
}
