/*
 * Static wrappers: ordinals of the SRC_OVER and DARKEN blend modes, forcing navigation bar
 * contrast on a window, shifting and rotating a RenderNode, requesting offloaded audio playback on
 * a track builder, and showing a surface in a transaction.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.media.AudioTrack;
import android.view.SurfaceControl;
import android.view.Window;

public final class ViewApiHelper {
    public static int getSrcOverBlendModeId() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void offsetLeftAndRight(RenderNode node, int offset) {
        // Both edges move by offset pixels, so the width stays the same; for example, an offset of
        // 10 turns bounds 0..100 into 10..110.
        node.offsetLeftAndRight(offset);
    }

    public static void setRotationZ(RenderNode node, float rotationZ) {
        node.setRotationZ(rotationZ);
    }

    public static int getDarkenBlendModeId() {
        return BlendMode.DARKEN.ordinal();
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offload) {
        // Passing true requests that the built track use the platform's offloaded playback path.
        builder.setOffloadedPlayback(offload);
    }

    public static void setSurfaceVisible(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        // Visibility changes only when the transaction is applied, just as with setSurfaceHidden.
        transaction.setVisibility(surfaceControl, true);
    }
}
