/*
 * Static wrappers: ordinals of the EXCLUSION and PLUS blend modes, an ImageReader for GPU-rendered
 * RGBA frames, a WindowInsets builder that copies existing insets, resetting a RenderNode's Y
 * translation, and naming an overlay surface.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.PixelFormat;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public final class WindowApiHelper {
    public static int getExclusionBlendModeId() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static ImageReader newImageReader(int width, int height) {
        // At most 3 images can be acquired at once; acquiring a fourth before closing one throws.
        // The usage flags let the GPU both render into and sample each buffer. At 4 bytes per
        // pixel, a 1080x1920 image takes about 8.3 MB.
        return ImageReader.newInstance(
                width, height,
                PixelFormat.RGBA_8888,
                3,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
                        | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
        );
    }

    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets other) {
        return new WindowInsets.Builder(other);
    }

    public static void resetTranslationY(RenderNode node) {
        node.setTranslationY(0f);
    }

    public static void setOverlaySurfaceName(SurfaceControl.Builder builder) {
        // The name is a fixed label that identifies this surface in system debugging output.
        builder.setName("Flutter Overlay Surface");
    }

    public static int getPlusBlendModeId() {
        return BlendMode.PLUS.ordinal();
    }
}
