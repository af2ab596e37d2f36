// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.network;

public final class SocketEvent {
    // The kinds of events sent to the SDK's server, by their name there.
    public enum Type {
        MESSAGE_SEND("message:send");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
