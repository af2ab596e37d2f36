/*
 * Forwards each App Check token change to an event sink as a new single-entry map whose "token"
 * key holds the token string.
 */
package firebase.dispatch;

import appcheck.TokenManager;
import appcheck.TokenResult;

import channels.TokenChannel;

import java.util.HashMap;
import java.util.Map;

public final class TokenCallbackAdapter implements TokenManager.TokenListener {
    public final TokenChannel.RequestHandler.EventSink callback;

    public TokenCallbackAdapter(TokenChannel.RequestHandler.EventSink callback) {
        this.callback = callback;
    }

    @Override
    public final void onTokenChanged(TokenResult result) {
        // A new map is built per event, so later events never change a map already sent.
        Map<String, Object> map = new HashMap<>();
        map.put("token", result.getToken());
        callback.send(map);
    }
}
