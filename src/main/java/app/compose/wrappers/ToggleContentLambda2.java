/*
 * Dispatches to one of two toggleContent composables with the same parameter shape: kind 0 goes to
 * WrapperContent.toggleContent and any other kind to ToggleWrapper.toggleContent. Both receive the
 * active flag, a Function0, the Composer from the first argument, the stored mask and an int
 * passed last. Before each call, bit 0 of the mask is set and updateChangedFlags normalizes it.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import toggles.ToggleWrapper;

public final class ToggleContentLambda2 implements Function2 {
   public final int $$changedFlags;
   // Selects which composable this lambda calls
   public final int $kind;
   public final boolean $active;
   public final Function0 $content;
   /**
    * An int forwarded as the final argument, after the changed mask, in both branches.
    */
   public final int $icon;

   public ToggleContentLambda2(boolean active, Function0 content, int changedFlags, int icon, int kind) {
      this.$kind = kind;
      this.$active = active;
      this.$content = content;
      this.$$changedFlags = changedFlags;
      this.$icon = icon;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.$kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      switch(kind) {
      case 0: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         Function0 content = this.$content;
         int icon = this.$icon;
         WrapperContent.toggleContent(this.$active, content, composer, changedFlags, icon);
         return Unit.INSTANCE;
      }
      default: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         Function0 content = this.$content;
         int icon = this.$icon;
         ToggleWrapper.toggleContent(this.$active, content, composer, changedFlags, icon);
         return Unit.INSTANCE;
      }
      }
   }
}
