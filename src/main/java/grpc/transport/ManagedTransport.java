/*
 * Adds start, which takes a listener token, and two shutdown calls that each take a status to
 * ClientTransport.
 */
package grpc.transport;

import rpc.CallStatus;

public interface ManagedTransport extends ClientTransport {

    interface ListenerToken {
    }

    void shutdown(CallStatus status);

    void shutdownNow(CallStatus status);

    Runnable start(ListenerToken listenerToken);
}
