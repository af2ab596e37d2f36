/*
 * Wraps a Modifier for one of two composables behind the Function2 interface, chosen by $kind.
 * invoke casts the first argument to the Composer. Kind 0 calls SurfaceWrappers.modifierSurface,
 * and every other kind calls ModifierBox.box.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.compose.ModifierBox;

public final class ModifierContentLambda implements Function2 {
   // Selects which composable this lambda calls
   public final int $kind;
   public final Modifier $modifier;

   public ModifierContentLambda(Modifier modifier, int changed, int kind) {
      this.$kind = kind;
      this.$modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.$kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Each branch supplies its own constant mask to updateChangedFlags instead of a captured
      // one, so the two branches hand their callees different changed values.
      switch(kind) {
      case 0: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
         SurfaceWrappers.modifierSurface(this.$modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
         ModifierBox.box(this.$modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
