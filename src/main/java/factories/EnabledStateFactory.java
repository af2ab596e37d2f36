/*
 * Compose callback that calls d_2.a with the stored enabled flag each time the runtime invokes it
 * with a composer.
 */
package factories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import factories.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EnabledStateFactory implements Function2 {
  public final boolean enabled;

  public EnabledStateFactory(int kind, boolean enabled) {
    this.enabled = enabled;
  }

  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The literal 1 is the only changed-flags input, because this class keeps no flags of its own.
    d_2.a(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
