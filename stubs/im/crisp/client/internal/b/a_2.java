// Stands in for the support chat SDK's internals (not served by any registry).
// The SDK's stored configuration: website ID and token ID kept in the app's SharedPreferences.
// Session and settings come from the SDK's server, which can't be had here, so there are none.
package im.crisp.client.internal.b;

import android.content.Context;
import android.content.SharedPreferences;

import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class a_2 {
    private static final String WEBSITE_ID = "website_id";
    private static final String TOKEN_ID = "token_id";

    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getSharedPreferences("crisp-sdk", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    // Website ID, null until configured.
    public String t() {
        return prefs.getString(WEBSITE_ID, null);
    }

    public void c(String websiteID) {
        prefs.edit().putString(WEBSITE_ID, websiteID).apply();
    }

    public void b(String tokenID) {
        prefs.edit().putString(TOKEN_ID, tokenID).apply();
    }

    // Joined session: none without the SDK's server.
    public SessionJoinedEvent o() {
        return null;
    }

    // Server settings: none without the SDK's server.
    public SettingsEvent q() {
        return null;
    }

    // Clears the stored session data; the configuration is kept.
    public void e() {
    }
}
