/*
 * Adapts one of three composables to the two-argument Compose function shape. The constructor
 * stores a value, two Function0 callbacks and a kind, and invoke casts its first argument to the
 * Composer and then dispatches on kind. Kind 0 treats the value as a Pair for
 * WrapperContent.pairedLabel, and kind 1 treats it as a String for BiometricsHeader.pinContent.
 * Any other kind goes to the default branch. Each branch passes its own fixed mask through
 * updateChangedFlags as the changed argument and returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import biometrics.BiometricsHeader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import models.Pair;

public final class BranchContentLambda implements Function2 {
   // Selects which composable this lambda calls
   public final int $kind;
   /**
    * Typed Object because its runtime type depends on $kind; a mismatch fails with
    * ClassCastException only when invoke runs.
    */
   public final Object $value;
   public final Function0 $contentDescription;
   public final Function0 $editable;

   public BranchContentLambda(Object value, Function0 contentDescription, Function0 editable, int changed, int kind) {
      this.$kind = kind;
      this.$value = value;
      this.$contentDescription = contentDescription;
      this.$editable = editable;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.$kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The Integer cast above throws for a null or non-Integer second argument before any branch
      // runs. Kind 1 passes the mask first and the value last, matching pinContent's parameter
      // order rather than the order the other two branches use.
      switch(kind) {
      case 0: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
         Function0 contentDescription = this.$contentDescription;
         Function0 editable = this.$editable;
         WrapperContent.pairedLabel((Pair)this.$value, contentDescription, editable, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
         String value = (String)this.$value;
         BiometricsHeader.pinContent(changedFlags, composer, this.$contentDescription, this.$editable, value);
         return Unit.INSTANCE;
      }
      default: {
         int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
         Function0 contentDescription = this.$contentDescription;
         Function0 editable = this.$editable;
         com.stripe.android.paymentelement.embedded.form.j.b((com.stripe.android.paymentelement.embedded.form.i_2.a_2)this.$value, contentDescription, editable, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
