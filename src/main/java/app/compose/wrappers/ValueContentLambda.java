/*
 * Replays WrapperContent.valueContent with a captured Function0. invoke unboxes the second
 * argument, which requires it to be a non-null Integer, then sets bit 0 of the stored mask and
 * normalizes it with updateChangedFlags before the call.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueContentLambda implements Function2 {
   public final Function0 $color;
   public final int $$changedFlags;

   public ValueContentLambda(Function0 color, int changedFlags) {
      this.$color = color;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      WrapperContent.valueContent(this.$color, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
