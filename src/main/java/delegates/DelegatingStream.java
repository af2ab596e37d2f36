/*
 * Forwards J_2.i_2 calls to delegate(). g(), i(List) and toString are not final, so subclasses may
 * override them; b, d, e and f are fixed. c() and h() are not forwarded here, and
 * HealthCheckingStream supplies its own versions.
 */
package delegates;

import Xf.J_2;
import Xf.t_2;

import java.util.List;

public abstract class DelegatingStream extends J_2.i_2 {
    public abstract J_2.i_2 delegate();
    @Override
    public final List<t_2> b() {
        return delegate().b();
    }
    @Override
    public final Xf.d_2 d() {
        return delegate().d();
    }
    @Override
    public final Object e() {
        return delegate().e();
    }

    @Override
    public final void f() {
        delegate().f();
    }

    @Override
    public void g() {
        delegate().g();
    }

    @Override
    public void i(List<t_2> headers) {
        delegate().i(headers);
    }
    @Override
    public String toString() {
        S6.g_2.a_2 toStringHelper = S6.g_2.a(this);
        toStringHelper.a(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
