/*
 * Rebuilds a call to WrapperContent.labeled from captured arguments: a style, label and
 * placeholder strings, two values of the same type for description and editable, and two changed
 * masks. invoke takes the Composer from its first argument and forwards the fields in labeled's
 * parameter order, with the masks last.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledContentLambda2 implements Function2 {
   public final Fg.n_2 $editable;
   public final int $$changedFlags;
   public final b0.a_2 $style;
   public final int $$changedFlags1;
   public final String $label;
   public final Fg.n_2 $description;
   public final String $placeholder;

   public LabeledContentLambda2(b0.a_2 style, String label, String placeholder, Fg.n_2 description, Fg.n_2 editable, int changedFlags, int changedFlags1) {
      this.$style = style;
      this.$label = label;
      this.$placeholder = placeholder;
      this.$description = description;
      this.$editable = editable;
      this.$$changedFlags = changedFlags;
      this.$$changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Only the first mask gets bit 0 set and is normalized by updateChangedFlags; the second is
      // forwarded exactly as stored.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
      b0.a_2 style = this.$style;
      Fg.n_2 editable = this.$editable;
      int changedFlags1 = this.$$changedFlags1;
      WrapperContent.labeled(style, this.$label, this.$placeholder, this.$description, editable, composer, changedFlags, changedFlags1);
      return Unit.INSTANCE;
   }
}
