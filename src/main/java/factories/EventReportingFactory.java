/*
 * Compose restart lambda that calls h_2.a again with the stored reporter and state when the
 * runtime invokes it with a composer. The second argument is cast to Integer, so a value of
 * another type throws ClassCastException.
 */
package factories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import factories.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EventReportingFactory implements Function2 {
  public final EventReporter reporter;
  public final b0.a_2 state;
  public final int flags;

  public EventReportingFactory(EventReporter eventReporter, b0.a_2 state, int flags) {
    this.reporter = eventReporter;
    this.state = state;
    this.flags = flags;
  }

  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Bit 1 is set on the flags captured at creation, and the result passes through
    // updateChangedFlags before the call.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    b0.a_2 state = this.state;
    h_2.a(this.reporter, state, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
