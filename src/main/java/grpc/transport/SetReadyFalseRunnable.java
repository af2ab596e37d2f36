/*
 * Marks the listener as not in use when run. DelayedTransport enqueues it once its queue empties.
 */
package grpc.transport;

public final class SetReadyFalseRunnable implements Runnable {
    public final ChannelImpl.TransportListener listener;

    public SetReadyFalseRunnable(ChannelImpl.TransportListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.setInUse(false);
    }
}
