// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.L;

public final class c_2 {
    // Called when the chat stops; nothing is pending without the SDK's server.
    public static void c() {
    }
}
