/*
 * Static wrappers for a ColorSpace ordinal, fixed notification channels, a view's autofill flag
 * and directory creation.
 */
package app.platform.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class NotificationFileApi {
    public static int getLinearExtendedSrgbId() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static NotificationChannel newFallbackNotificationChannel() {
        // Creates a channel with the fixed id "restored_OS_notifications", the name "Restored" and
        // low importance.
        return new NotificationChannel("restored_OS_notifications", "Restored", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        // Looks up the channel by its fixed id and returns null if no channel with that id exists.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void setShowBadge(NotificationChannel channel) {
        // Always passes false, which hides the launcher badge for this channel.
        channel.setShowBadge(false);
    }

    public static void setImportantForAutofill(android.view.View v) {
        v.setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void createDirectories(Path path, FileAttribute<?>[] attrs) throws IOException {
        // Creates any missing parent directories and does not fail if the directory already
        // exists.
        Files.createDirectories(path, attrs);
    }
}
