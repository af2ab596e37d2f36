/*
 * Passes each overridden J_2 method straight to delegate() and returns its result unchanged. All
 * of the overrides are final, so a subclass supplies only delegate(); toString shows the delegate.
 */
package delegates;

import Xf.J_2;
import Xf.d0_2;

public abstract class DelegatingSocket extends J_2 {
    /**
     * Looked up on every forwarded call, so it must return a non-null instance before any of them
     * runs.
     */
    public abstract J_2 delegate();
    @Override
    public final boolean b() {
        return delegate().b();
    }
    @Override
    public final void c(d0_2 socketProbeResult) {
        delegate().c(socketProbeResult);
    }
    @Override
    public final void d(J_2.h_2 listener) {
        delegate().d(listener);
    }
    @Override
    public final void e() {
        delegate().e();
    }
    @Override
    public final String toString() {
        S6.g_2.a_2 toStringHelper = S6.g_2.a(this);
        toStringHelper.a(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
