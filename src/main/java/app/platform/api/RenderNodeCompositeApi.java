/*
 * Static wrappers for BlendMode ordinals, a GPU-sampled ImageReader and render-node pivot and
 * compositing-layer settings. One method has an empty body.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.ImageFormat;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;

public final class RenderNodeCompositeApi {
    public static int getScreenBlendModeId() {
        return BlendMode.SCREEN.ordinal();
    }

    public static ImageReader newImageReader(int width, int height) {
        // Same as RenderNodeApi.newImageReader, but with room for up to 4 images at once instead
        // of 7.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void doNothing() {

    }

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static int getLuminosityBlendModeId() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static void disableCompositingLayer(RenderNode receiver) {
        // Passing false with a null paint removes any forced compositing layer from the node.
        receiver.setUseCompositingLayer(false, null);
    }
}
