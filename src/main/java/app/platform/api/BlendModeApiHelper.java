/*
 * Static helpers that reset a RenderNode's Y rotation to zero and return the ordinal positions of
 * the SATURATION and MODULATE blend modes as plain ints.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class BlendModeApiHelper {
    public static void doNothing() {
    }

    public static void resetRotationY(RenderNode node) {
        node.setRotationY(0f);
    }

    public static int getSaturationBlendModeId() {
        // The value is the constant's position in the enum, not a separate platform code.
        return BlendMode.SATURATION.ordinal();
    }

    public static int getModulateBlendModeId() {
        return BlendMode.MODULATE.ordinal();
    }
}
