/*
 * Marks the listener as in use when run. DelayedTransport enqueues it when its first stream is
 * queued.
 */
package grpc.transport;

public final class SetReadyTrueRunnable implements Runnable {
    public final ChannelImpl.TransportListener listener;

    public SetReadyTrueRunnable(ChannelImpl.TransportListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.setInUse(true);
    }
}
