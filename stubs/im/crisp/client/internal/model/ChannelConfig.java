// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.model;

public final class ChannelConfig {
    public boolean hasChannels() {
        return false;
    }
}
