// Stands in for the support chat SDK's internals (not served by any registry).
// Sends the input's typing state and helpdesk searches to the SDK's server; the server stand-in
// (CrispCore) has no operator to show typing to and no helpdesk, so nothing is sent.
package im.crisp.client.internal.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void search(String text, boolean debounced) {
    }

    public void sendTyping(String text) {
    }
}
