// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.external;

public interface Logger {
    enum Level {
        WARN,
        ERROR
    }
}
