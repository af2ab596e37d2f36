/*
 * Static wrappers for BlendMode ordinals, bottom-only insets, a named RenderNode, a GPU-sampled
 * ImageReader and a surface layer. One method has an empty body.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.SurfaceControl;

public final class RenderNodeApi {
    public static int getClearBlendModeId() {
        return BlendMode.CLEAR.ordinal();
    }

    public static Insets ofBottomInsets(int v) {
        // Only the bottom edge is set, so v = 24 gives Insets(0, 0, 0, 24).
        return Insets.of(0, 0, 0, v);
    }

    public static RenderNode newRenderNode() {
        // Each call creates a new node with the debug name "Compose".
        return new RenderNode("Compose");
    }

    public static ImageReader newImageReader(int width, int height) {
        // Uses PRIVATE format with room for up to 7 images at once, and buffers usable for GPU
        // sampling.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void doNothing() {

    }

    public static void setCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    public static void setLayer(SurfaceControl.Transaction transaction, SurfaceControl control) {
        // Sets the surface's z-order to the fixed layer 1000 within this transaction.
        transaction.setLayer(control, 1000);
    }

    public static int getColorBlendModeId() {
        return BlendMode.COLOR.ordinal();
    }
}
