/*
 * Stores a session object, a Modifier and a changed mask. On invoke it passes the first two
 * unchanged to ConfigWrapperContent.iconContent, together with the Composer taken from the first
 * argument. The mask has bit 0 set and goes through updateChangedFlags first. The second argument
 * is only cast to Integer, so a null or non-Integer value throws before the call.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda class that invokes the iconContent composable function.
 */
public final class IconContentLambda implements Function2 {
   public final com.stripe.android.dordevik.model.D_2 session;
   public final Modifier modifier;
   public final int $changed;

   public IconContentLambda(com.stripe.android.dordevik.model.D_2 session, Modifier modifier, int $changed) {
      this.session = session;
      this.modifier = modifier;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      ConfigWrapperContent.iconContent(this.session, this.modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
