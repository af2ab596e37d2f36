/*
 * Replays a call to ConfigWrapperContent.statefulContent from captured arguments when invoked as a
 * Function2, with the Composer first. The constructor and the callee both take the changed mask
 * first and the FormConfig and editable flag last, while the fields are declared in a different
 * order. invoke reorders them to match the callee, after setting bit 0 of the mask and normalizing
 * it with updateChangedFlags.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import forms.FormConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatefulContentLambda implements Function2 {
   public final FormConfig $config;
   public final boolean $editable;
   public final Function0 $enabled;
   public final Function0 $model;
   public final Function1 $callback;
   public final int $$changedFlags;

   public StatefulContentLambda(int changedFlags, Function0 enabled, Function0 model, Function1 callback, FormConfig config, boolean editable) {
      this.$config = config;
      this.$editable = editable;
      this.$enabled = enabled;
      this.$model = model;
      this.$callback = callback;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      Function0 model = this.$model;
      Function1 callback = this.$callback;
      FormConfig config = this.$config;
      boolean editable = this.$editable;
      ConfigWrapperContent.statefulContent(changedFlags, composer, this.$enabled, model, callback, config, editable);
      return Unit.INSTANCE;
   }
}
