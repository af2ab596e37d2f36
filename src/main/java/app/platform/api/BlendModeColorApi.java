/*
 * Static one-call wrappers over Android graphics, media, surface and window-inset APIs. Each
 * method forwards its arguments to a single platform call or constructor and keeps no state. The
 * blend-mode getters return enum ordinals, which are positions in the BlendMode declaration order
 * and not platform integer constants.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public final class BlendModeColorApi {
    /**
     * Returns COLOR_BURN's ordinal, its index in BlendMode's declaration order, so the value
     * follows that enum's order.
     */
    public static int getColorBurnBlendModeId() {
        return BlendMode.COLOR_BURN.ordinal();
    }

    public static BlendModeColorFilter newBlendModeColorFilter(int v, BlendMode blendMode) {
        return new BlendModeColorFilter(v, blendMode);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static Surface newSurface(SurfaceControl sc) {
        return new Surface(sc);
    }

    /**
     * Writes 0.0 rather than taking an argument, which clears any horizontal translation on the
     * node.
     */
    public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0F);
    }

    public static void setAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    /**
     * The capture policy is fixed to ALLOW_CAPTURE_BY_ALL; callers cannot choose another policy
     * through this method.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static int getSrcOutBlendModeId() {
        return BlendMode.SRC_OUT.ordinal();
    }
}
