// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

public final class DataEvents {
    public static final class Event {
    }
}
