/*
 * Static wrappers for two BlendMode ordinals, the accessibility timeout, a render node's spot
 * shadow color, surface buffer size and tappable-element insets.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.SurfaceControl;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

public final class TappableShadowApi {
    public static int getDstOverBlendModeId() {
        return BlendMode.DST_OVER.ordinal();
    }

    /**
     * Content that has both icons and text is reported by combining the two flags with a bitwise
     * OR.
     */
    public static int getRecommendedTimeoutMillis(AccessibilityManager receiver) {
        // Passes a base timeout of 0 ms. The result reflects the user's accessibility timeout
        // setting.
        return receiver.getRecommendedTimeoutMillis(0,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }

    /**
     * The color is a packed ARGB int.
     */
    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    /**
     * Sets the surface buffer size in pixels.
     */
    public static void setBufferSize(SurfaceControl.Builder builder, int width, int height) {
        builder.setBufferSize(width, height);
    }

    /**
     * Tappable-element insets mark the areas where system UI takes touches away from the app.
     */
    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static int getDstAtopBlendModeId() {
        return BlendMode.DST_ATOP.ordinal();
    }
}
