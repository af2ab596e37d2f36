// Stands in for the support chat SDK's internals (not served by any registry).
// The session reset event sent to the SDK's server.
package im.crisp.client.internal.j;

public final class p_2 {
}
