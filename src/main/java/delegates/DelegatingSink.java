/*
 * Forwards every overridden Xf.h_2 callback, with its arguments unchanged, to the instance that
 * delegate() returns, so a subclass only has to supply that instance. All of these overrides and
 * toString are final, so subclasses cannot intercept single calls here. delegate() is called
 * afresh on each forwarded call, so if a subclass returns a different object later, later calls go
 * to that object.
 */
package delegates;

import Xf.S_2;

public abstract class DelegatingSink extends Xf.h_2 {
    /** Returns the instance that every call is forwarded to. */
    protected abstract Xf.h_2 delegate();

    @Override
    public final void I0() {
        delegate().I0();
    }

    @Override
    public final void J0() {
        delegate().J0();
    }

    @Override
    public final void K0(S_2 headers) {
        delegate().K0(headers);
    }

    @Override
    public final void L0() {
        delegate().L0();
    }

    @Override
    public final void M0(Xf.a_2 settingsTable, S_2 enabledSettings) {
        delegate().M0(settingsTable, enabledSettings);
    }

    @Override
    public final void c0(int increment) {
        delegate().c0(increment);
    }

    @Override
    public final void d0(int streamId, long dependency) {
        delegate().d0(streamId, dependency);
    }

    @Override
    public final void e0(long payload) {
        delegate().e0(payload);
    }

    @Override
    public final void f0(long lastGoodStreamId) {
        delegate().f0(lastGoodStreamId);
    }

    @Override
    public final void q0(int streamId) {
        delegate().q0(streamId);
    }

    @Override
    public final void r0(int streamId, long numBytes, long flowControlError) {
        delegate().r0(streamId, numBytes, flowControlError);
    }

    @Override
    public final void s0(long flowControlError) {
        delegate().s0(flowControlError);
    }

    @Override
    public final void t0(long frameType) {
        delegate().t0(frameType);
    }

    @Override
    public final String toString() {
        // The string is built with the S6.g_2 helper, which adds the current delegate under the
        // name "delegate".
        S6.g_2.a_2 toStringHelper = S6.g_2.a(this);
        toStringHelper.a(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
