/*
 * Static wrappers for two BlendMode ordinals, for resetting a render node's X rotation and for
 * setting mandatory system-gesture insets.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RotationGestureApi {
    public static int getSoftLightBlendModeId() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }

    public static void resetRotationX(RenderNode node) {
        // Writes 0.0, which clears any rotation about the X axis.
        node.setRotationX(0.0F);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder,
                                                       Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static int getSrcAtopBlendModeId() {
        return BlendMode.SRC_ATOP.ordinal();
    }
}
