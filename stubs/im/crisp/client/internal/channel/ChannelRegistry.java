// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.channel;

public final class ChannelRegistry {
    // A contact channel offered to the user.
    public static final class ChannelItem {
    }
}
