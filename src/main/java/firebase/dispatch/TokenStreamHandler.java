/*
 * onListen wraps the channel's event sink in a TokenCallbackAdapter and registers it with the
 * TokenManager. onCancel unregisters that adapter and clears the field.
 */
package firebase.dispatch;

import appcheck.TokenManager;

import channels.TokenChannel;

/** Handles the token stream by listening to a TokenManager while a listener is attached. */
public final class TokenStreamHandler implements TokenChannel.StreamHandler {
    public final TokenManager tokenManager;
    public TokenCallbackAdapter subscription;

    public TokenStreamHandler(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public final void onListen(Object obj, TokenChannel.RequestHandler.EventSink eventSink) {
        // Each onListen replaces subscription, so onCancel removes only the adapter added most
        // recently.
        this.subscription = new TokenCallbackAdapter(eventSink);
        tokenManager.addTokenListener(subscription);
    }

    @Override
    public final void onCancel(Object obj) {
        // The null check makes onCancel do nothing when it runs before any onListen or a second
        // time.
        if (subscription != null) {
            tokenManager.removeTokenListener(subscription);
            subscription = null;
        }
    }
}
