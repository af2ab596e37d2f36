/*
 * Stores a string, a Modifier, a boolean and two changed masks. On invoke it forwards them, with
 * the Composer from the first argument, to SurfaceWrappers.textSurface, and returns Unit once that
 * call finishes.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda2 implements Function2 {
   public final boolean $editable;
   public final int $$changedFlags;
   public final String $style;
   public final int $$changedFlags1;
   public final Modifier $modifier;

   public TextContentLambda2(String style, Modifier modifier, boolean editable, int changedFlags, int changedFlags1) {
      this.$style = style;
      this.$modifier = modifier;
      this.$editable = editable;
      this.$$changedFlags = changedFlags;
      this.$$changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Only the first mask has bit 0 set and goes through updateChangedFlags; the second is
      // passed unchanged as the final argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      boolean editable = this.$editable;
      int changedFlags1 = this.$$changedFlags1;
      SurfaceWrappers.textSurface(this.$style, this.$modifier, editable, composer, changedFlags, changedFlags1);
      return Unit.INSTANCE;
   }
}
