/*
 * Static wrappers for BlendMode ordinals, a SurfaceControl builder, view transition visibility,
 * render-node scale and outline, and stable insets. One method has an empty body.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;

public final class SurfaceInsetsApi {
    public static int getColorDodgeBlendModeId() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static SurfaceControl.Builder newSurfaceControlBuilder() {
        return new SurfaceControl.Builder();
    }

    public static void doNothing() {

    }

    /**
     * The visibility comes first and the view second, which is the reverse of the view's own
     * method.
     */
    public static void setTransitionVisibility(int visibility, View receiver) {
        receiver.setTransitionVisibility(visibility);
    }

    public static void setScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void setOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    /**
     * Stable insets are those that do not change when system bars are shown or hidden.
     */
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static int getDstInBlendModeId() {
        return BlendMode.DST_IN.ordinal();
    }
}
