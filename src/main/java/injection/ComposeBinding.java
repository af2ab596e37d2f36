/*
 * Compose restart lambda that holds everything g_2.b needs: a host, two zc.a_2 values, four
 * callbacks and a config. When the runtime invokes it with a composer, it passes all of these
 * values unchanged along with that composer. The second argument must be an Integer, and that is
 * checked only by the cast.
 */
package injection;

import G.I_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import injection.g_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBinding implements Function2 {
  public final I_2 host;
  public final zc.a_2 state;
  public final zc.a_2 result;
  public final Function1 onSuccess;
  public final Function0 onCancel;
  public final Function1 onFailure;
  public final Function0 onDismiss;
  public final Cc.s_2.d_2 config;
  public final int flags;

  /**
   * Each argument is stored as given, with no null checks.
   */
  public ComposeBinding(
      I_2 host,
      zc.a_2 state,
      zc.a_2 result,
      Function1 onSuccess,
      Function0 onCancel,
      Function1 onFailure,
      Function0 onDismiss,
      Cc.s_2.d_2 config,
      int flags) {
    this.host = host;
    this.state = state;
    this.result = result;
    this.onSuccess = onSuccess;
    this.onCancel = onCancel;
    this.onFailure = onFailure;
    this.onDismiss = onDismiss;
    this.config = config;
    this.flags = flags;
  }

  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Bit 1 is OR'ed into the captured flags before updateChangedFlags, and the result is passed
    // last to g_2.b, after the composer.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    Cc.s_2.d_2 config = this.config;
    g_2.b(
        this.host,
        this.state,
        this.result,
        this.onSuccess,
        this.onCancel,
        this.onFailure,
        this.onDismiss,
        config,
        composer,
        updateChangedFlags);
    return Unit.INSTANCE;
  }
}
