// Stands in for the support chat SDK's internals (not served by any registry).
// Messages and settings come from the SDK's server, which can't be had here: none are held.
package im.crisp.client.internal.repository;

import android.content.Context;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class MessageRepository {
    private static final MessageRepository INSTANCE = new MessageRepository();

    public static MessageRepository getInstance() {
        return INSTANCE;
    }

    public static MessageRepository getInstance(Context context) {
        return INSTANCE;
    }

    // The push token: none, push being a device service.
    public String getNotificationToken() {
        return null;
    }

    public SettingsEvent getSettings() {
        return null;
    }

    public boolean isWebsiteOnline() {
        return false;
    }

    public ChatMessage findByFingerprint(long fingerprint) {
        return null;
    }
}
