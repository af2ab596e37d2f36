/*
 * Wraps a transport so that the streams it creates can also report to an extra health listener.
 * a() asks the delegate for a stream. When the arguments carry a J_2.k_2 listener and the stream's
 * attributes lack the J_2.d key, a() returns a HealthCheckingStream around that stream. The
 * wrapper passes every n_2 value given to a listener set through h() on to the stored listener as
 * well. Its c() adds J_2.d = TRUE, so the same check never wraps that stream a second time.
 */
package delegates;

import A0.z_2;

import Xf.J_2;
import Xf.n_2;

import java.util.IdentityHashMap;
import java.util.Map;

public final class HealthCheckingTransport extends DelegatingTransport {
    public final J_2.e_2 delegate;

    public HealthCheckingTransport(J_2.e_2 transport) {
        delegate = transport;
    }
    @Override
    public final J_2.e_2 delegate() {
        return delegate;
    }
    @Override
    public final J_2.i_2 a(J_2.b_2 args) {
        Xf.a_2.b_2 optionKey = J_2.b;
        // args.a() is read as the health listener; if it is null, the stream is returned
        // unwrapped.
        J_2.k_2 hcListener = (J_2.k_2) args.a();
        J_2.i_2 stream = super.a(args);
        if (hcListener != null) {
            Xf.a_2.b_2<Boolean> key = J_2.d;
            // A stream whose attributes already hold J_2.d is returned as it is.
            if (stream.c().a.get(key) == null) {
                return new HealthCheckingStream(stream, hcListener);
            }
        }
        return stream;
    }

    public static final class HealthCheckingStream extends DelegatingStream {
        public final J_2.i_2 delegate;
        public final J_2.k_2 listener;

        public HealthCheckingStream(J_2.i_2 delegate, J_2.k_2 listener) {
            z_2.s(delegate, "delegate");
            this.delegate = delegate;
            z_2.s(listener, "healthListener");
            this.listener = listener;
        }
        @Override
        public final J_2.i_2 delegate() {
            return delegate;
        }
        @Override
        public final void h(J_2.k_2 listener) {
            delegate.h(
                new J_2.k_2() {
                    @Override
                    public final void a(n_2 transportReady) {
                        // The caller's listener runs first, then the stored health listener, each
                        // with the same value.
                        listener.a(transportReady);
                        HealthCheckingStream.this.listener.a(transportReady);
                    }
                });
        }
        @Override
        public final Xf.a_2 c() {
            // Copies the delegate's attributes and marks the stream as health-checked.
            Xf.a_2 attributes = delegate.c();
            Xf.a_2.b_2<Boolean> key = J_2.d;
            Boolean value = Boolean.TRUE;
            // J_2.d is put in first and keys already present are skipped, so TRUE replaces any
            // J_2.d value from the delegate; all other entries are copied unchanged.
            IdentityHashMap map = new IdentityHashMap<>(1);
            map.put(key, value);
            for (Map.Entry entry : attributes.a.entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    map.put((Xf.a_2.b_2) entry.getKey(), entry.getValue());
                }
            }
            return new Xf.a_2(map);
        }
    }
}
