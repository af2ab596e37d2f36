// Stands in for the support chat SDK's internals (not served by any registry).
// The chat's push notifications: push is a device service that this machine has not, so there is
// no notification client.
package im.crisp.client.external.notification;

import android.content.Context;

import java.util.function.Consumer;

public final class CrispNotificationClient {
    public static boolean isAvailable() {
        return false;
    }

    public static void registerWebsite(Context context, String websiteId, String website) {
    }

    public static void requestToken(Consumer<String> callback) {
    }

    public static void sendTokenToCrisp(Context context, String token) {
    }
}
