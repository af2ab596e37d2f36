/*
 * Captures the arguments of ConfigWrapperContent.modelContent and replays them through
 * Function2.invoke, with the Composer supplied as the first argument. The field names do not match
 * the types they hold: $callback is a Section, and $enabled and $action are Function0. When
 * changing this class, follow the constructor order, which matches the call's order, rather than
 * the names.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sections.Section;

public final class ModelContentLambda implements Function2 {
   public final com.stripe.android.dordevik.model.D_2 $model;
   public final int $$changedFlags;
   public final boolean $active;
   public final boolean $hide;
   public final Section $callback;
   public final Function0 $enabled;
   public final Function0 $action;
   public final Function1 $value;

   public ModelContentLambda(boolean active, boolean hide, com.stripe.android.dordevik.model.D_2 model, Section callback, Function0 enabled, Function0 action, Function1 value, int changedFlags) {
      this.$active = active;
      this.$hide = hide;
      this.$model = model;
      this.$callback = callback;
      this.$enabled = enabled;
      this.$action = action;
      this.$value = value;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 0 of the stored mask is set, then updateChangedFlags normalizes it before it becomes
      // the callee's changed argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      com.stripe.android.dordevik.model.D_2 model = this.$model;
      Function0 action = this.$action;
      Function1 value = this.$value;
      ConfigWrapperContent.modelContent(this.$active, this.$hide, model, this.$callback, this.$enabled, action, value, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
