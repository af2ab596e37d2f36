/*
 * Deferred action that passes the b field of a zc.a_2.a_3 result to the stored callback.
 */
package injection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackAction implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final zc.a_2 result;

  public ErrorCallbackAction(int kind, Function1 callback, zc.a_2 result) {
    this.kind = kind;
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final Object invoke() {
    // Both branches do the same thing, so kind has no effect on the outcome; result must be a
    // zc.a_2.a_3, or the cast throws.
    switch (this.kind) {
      case 0:
        this.callback.invoke(((zc.a_2.a_3) this.result).b);
        return Unit.INSTANCE;
      default:
        this.callback.invoke(((zc.a_2.a_3) this.result).b);
        return Unit.INSTANCE;
    }
  }
}
