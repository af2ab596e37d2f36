package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.media.MediaCodecInfo;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;

public final class BlendModeRenderApi {
    public static int getLightenBlendModeId() {
        return BlendMode.LIGHTEN.ordinal();
    }

    /**
     * Builds a performance point fixed at 1280x720 and 60 frames per second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint720p() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void setClipToOutline(RenderNode receiver, boolean v) {
        receiver.setClipToOutline(v);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily family) {
        builder.addCustomFallback(family);
    }

    /**
     * Always passes false, so force dark is turned off for the view and cannot be turned back on
     * here.
     */
    public static void disableForceDark(View receiver) {
        receiver.setForceDarkAllowed(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Always passes true and returns the platform's boolean result unchanged.
     */
    public static boolean setHasOverlappingRendering(RenderNode node) {
        return node.setHasOverlappingRendering(true);
    }

    public static int getSrcInBlendModeId() {
        return BlendMode.SRC_IN.ordinal();
    }
}
