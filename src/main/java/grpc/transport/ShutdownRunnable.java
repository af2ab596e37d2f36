/*
 * Finishes channel shutdown when run. It asserts the channel is already shut down and marks it
 * terminating. It then shuts down the resolver and subchannels before checking whether the channel
 * can terminate.
 */
package grpc.transport;

import checks.Checks;

public final class ShutdownRunnable implements Runnable {
    public final ChannelImpl.TransportListener listener;

    public ShutdownRunnable(ChannelImpl.TransportListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ChannelImpl channel = this.listener.managedChannel;
        Checks.checkState("Channel must have been shut down", channel.shutdown.get());
        channel.terminating = true;
        channel.shutdownResolver(false);
        ChannelImpl.shutdownSubchannels(channel);
        ChannelImpl.maybeTerminate(channel);
    }
}
