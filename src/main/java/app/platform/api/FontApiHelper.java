/*
 * Static one-line wrappers: the MULTIPLY blend mode ordinal, a FontFamily builder seeded with one
 * font, setting a notification delegate package, and setting a RenderNode's Y pivot.
 */
package app.platform.api;

import android.app.NotificationManager;
import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontApiHelper {
    public static int getMultiplyBlendModeId() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // The delegate is the fixed package name in the string, and it replaces any delegate set
        // before.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setPivotY(RenderNode node, float pivotY) {
        // The pivot is in the node's local coordinates and is the point that rotation and scaling
        // use.
        node.setPivotY(pivotY);
    }
}
