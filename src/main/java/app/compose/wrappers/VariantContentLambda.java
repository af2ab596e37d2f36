/*
 * Packs three different composable calls into one Function2 class. Each constructor fixes $kind
 * and decides what the shared Object and Function fields hold. Kind 0 forwards to
 * WrapperContent.variantContent, kind 1 to Selector.select and kind 2 to Banner.show, and invoke
 * casts each field back to the type its constructor took. Every branch sets bit 0 of the stored
 * mask and passes it through updateChangedFlags.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import banners.Banner;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import models.Variant;
import sections.Section;
import selectors.Selector;

public final class VariantContentLambda implements Function2 {
   public final int $$changedFlags;
   // Selects which composable this lambda calls
   public final int $kind;
   /**
    * Holds a Variant, a Section or a Ke.j, depending on which constructor ran; only the cast in
    * the matching branch of invoke succeeds.
    */
   public final Object $session;
   public final Object $model;
   public final Function0 $content;
   public final Function $function;

   /**
    * Sets kind 0. The three Function0 arguments land in $content, $model and $function, and invoke
    * casts the last two back to Function0.
    */
   public VariantContentLambda(Variant session, Function0 content, Function0 model, Function0 function, int changedFlags) {
      this.$kind = 0;
      this.$session = session;
      this.$content = content;
      this.$model = model;
      this.$function = function;
      this.$$changedFlags = changedFlags;
   }

   /**
    * Sets kind 1. Here $function holds a Function1, which invoke casts back before calling
    * Selector.select.
    */
   public VariantContentLambda(Section session, com.stripe.android.dordevik.model.i_2 model, Function1 function, Function0 content, int changedFlags) {
      this.$kind = 1;
      this.$session = session;
      this.$model = model;
      this.$function = function;
      this.$content = content;
      this.$$changedFlags = changedFlags;
   }

   /**
    * Sets kind 2. Here $model holds a Modifier.a_2 and $function a b0.a_2, and the default branch
    * casts both back.
    */
   public VariantContentLambda(Ke.j session, Modifier.a_2 model, Function0 content, b0.a_2 function, int changedFlags) {
      this.$kind = 2;
      this.$session = session;
      this.$model = model;
      this.$content = content;
      this.$function = function;
      this.$$changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.$kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         WrapperContent.variantContent((Variant)this.$session, this.$content, (Function0)this.$model, (Function0)this.$function, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         Selector.select((Section)this.$session, (com.stripe.android.dordevik.model.i_2)this.$model, (Function1)this.$function, this.$content, composer, changedFlags);
         return Unit.INSTANCE;
      }
      // Reached only with kind 2, which only the third constructor sets. This branch casts the
      // second argument to Integer without unboxing it, unlike the other two branches.
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
         b0.a_2 function = (b0.a_2)this.$function;
         Banner.show((Ke.j)this.$session, (Modifier.a_2)this.$model, this.$content, function, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
