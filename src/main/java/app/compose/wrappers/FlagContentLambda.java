/*
 * Re-invokes ConfigWrapperContent.flagContent with a captured visibility flag. invoke takes the
 * Composer from its first argument, sets bit 0 of the stored changed mask, normalizes it with
 * updateChangedFlags and returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentLambda implements Function2 {
   public final int $$changedFlags;
   public final boolean $visible;

   public FlagContentLambda(int changedFlags, boolean visible) {
      this.$visible = visible;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      ConfigWrapperContent.flagContent(this.$visible, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
