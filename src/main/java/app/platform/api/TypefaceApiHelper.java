/*
 * Static wrappers: the HUE blend mode ordinal, a custom-fallback Typeface builder around a base
 * family, clearing a notification delegate, and hiding a surface in a transaction.
 */
package app.platform.api;

import android.app.NotificationManager;
import android.graphics.BlendMode;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.view.SurfaceControl;

public final class TypefaceApiHelper {
    public static int getHueBlendModeId() {
        return BlendMode.HUE.ordinal();
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily baseFamily) {
        return new Typeface.CustomFallbackBuilder(baseFamily);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Null removes any delegate set earlier, such as the one FontApiHelper installs.
        notificationManager.setNotificationDelegate(null);
    }

    public static void setSurfaceHidden(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        // The change takes effect only when the transaction is applied;
        // ViewApiHelper.setSurfaceVisible is the matching call.
        transaction.setVisibility(surfaceControl, false);
    }
}
