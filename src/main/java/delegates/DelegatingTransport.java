/*
 * Forwards J_2.e_2 calls to delegate(). a(...) and f(...) can still be overridden, and
 * HealthCheckingTransport does this to wrap the streams a() creates; b, c, d, e and toString are
 * final.
 */
package delegates;

import Xf.J_2;
import Xf.g0_2;
import Xf.m;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingTransport extends J_2.e_2 {

    public abstract J_2.e_2 delegate();

    /**
     * Returns whatever stream the delegate creates, so subclasses can call super.a to get that
     * stream and then wrap it.
     */
    @Override
    public J_2.i_2 a(J_2.b_2 arguments) {
        return delegate().a(arguments);
    }
    @Override
    public final Xf.d_2 b() {
        return delegate().b();
    }

    @Override
    public final ScheduledExecutorService c() {
        return delegate().c();
    }

    @Override
    public final g0_2 d() {
        return delegate().d();
    }
    @Override
    public final void e() {
        delegate().e();
    }
    @Override
    public void f(m channelLogger, J_2.j callback) {
        delegate().f(channelLogger, callback);
    }

    @Override
    public final String toString() {
        S6.g_2.a_2 toStringHelper = S6.g_2.a(this);
        toStringHelper.a(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
