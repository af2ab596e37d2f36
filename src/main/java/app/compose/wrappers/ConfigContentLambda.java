/*
 * Holds the arguments of ConfigWrapperContent.configContent so it can be called later through the
 * Function2 interface. The constructor records two booleans, a Section, a FormConfig item, two
 * Function0 callbacks, a Function1 and a changed mask. invoke casts its first argument to the
 * Composer and forwards everything in the constructor's order, with the mask rewritten by
 * updateChangedFlags.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import forms.FormConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sections.Section;

public final class ConfigContentLambda implements Function2 {
   public final FormConfig.Item $icon;
   public final Function1 $config;
   public final int $$changedFlags;
   public final boolean $active;
   public final boolean $enabled;
   public final Section $model;
   public final Function0 $editable;
   public final Function0 $content;

   public ConfigContentLambda(boolean active, boolean enabled, Section model, FormConfig.Item icon, Function0 editable, Function0 content, Function1 config, int changedFlags) {
      this.$active = active;
      this.$enabled = enabled;
      this.$model = model;
      this.$icon = icon;
      this.$editable = editable;
      this.$content = content;
      this.$config = config;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // ORing in 1 sets bit 0 of the stored mask, and updateChangedFlags then normalizes it; the
      // callee gets this result, not the raw value captured at construction.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      FormConfig.Item icon = this.$icon;
      Function0 content = this.$content;
      Function1 config = this.$config;
      ConfigWrapperContent.configContent(this.$active, this.$enabled, this.$model, icon, this.$editable, content, config, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
