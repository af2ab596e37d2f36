/*
 * Holds two untyped values and forwards them to one of two composables picked by $kind. Kind 0
 * treats the pair as a Branch and the content as a Function0 for WrapperContent.pairedContent. Any
 * other kind treats the pair as an Indicator and calls its show method with the content cast to
 * Header. Both branches set bit 0 of the stored mask and pass it through updateChangedFlags.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import headers.Header;
import indicators.Indicator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import models.Branch;

public final class PairedContentLambda implements Function2 {
   public final int $$changedFlags;
   // Selects which composable this lambda calls
   public final int $kind;
   /**
    * Its type depends on $kind; a mismatch with the branch taken surfaces as ClassCastException
    * inside invoke.
    */
   public final Object $pair;
   public final Object $content;

   public PairedContentLambda(Object pair, int changedFlags, int kind, Object content) {
      this.$kind = kind;
      this.$pair = pair;
      this.$content = content;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.$kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(kind) {
      case 0: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         WrapperContent.pairedContent((Branch)this.$pair, (Function0)this.$content, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         ((Indicator)this.$pair).show((Header)this.$content, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
