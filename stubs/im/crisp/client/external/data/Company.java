// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.external.data;

public final class Company {
}
