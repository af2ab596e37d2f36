// Stands in for the support chat SDK's internals (not served by any registry).
// An error after which the action that failed may be run again.
package im.crisp.client.internal.error;

public final class RetryableException extends Exception {
    private final Runnable retryAction;

    public RetryableException(String message, Runnable retryAction) {
        super(message);
        this.retryAction = retryAction;
    }

    public Runnable getRetryAction() {
        return retryAction;
    }
}
