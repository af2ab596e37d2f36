/*
 * Deferred action in which kind selects what invoke does with first and second.
 */
package injection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultAction implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The two-argument form sets kind 2 and stores the function in second and the result in first,
   * which is the layout the default branch expects.
   */
  public ResultAction(Function1 function1, zc.a_2 result) {
    this.kind = 2;
    this.second = function1;
    this.first = result;
  }

  public ResultAction(int kind, Object obj, Object obj2) {
    this.kind = kind;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      // Kind 0 runs the Function0 in second unless first is a zc.a_2.b_2. Kind 1 passes second, as
      // an Ld.i_2, to the Function1 in first. Any other kind passes the b field of the zc.a_2.a_3
      // in first to the Function1 in second.
      case 0:
        if (!((zc.a_2) this.first instanceof zc.a_2.b_2)) {
          ((Function0) this.second).invoke();
        }
        return Unit.INSTANCE;
      case 1:
        ((Function1) this.first).invoke((Ld.i_2) this.second);
        return Unit.INSTANCE;
      default:
        ((Function1) this.second).invoke(((zc.a_2.a_3) this.first).b);
        return Unit.INSTANCE;
    }
  }
}
