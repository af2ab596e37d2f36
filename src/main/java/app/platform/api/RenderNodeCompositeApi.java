package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.media.ImageReader;

public final class RenderNodeCompositeApi {
    public static int getScreenBlendModeId() {
        // Enum ordinal, which depends on the platform's declaration order.
        return BlendMode.SCREEN.ordinal();
    }

    public static ImageReader newImageReader(int width, int height) {
        // At most 4 images can be acquired at once.
        return ImageReader.newInstance(width, height, 34, 4, 256);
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
        // false with a null paint turns off the node's offscreen compositing layer.
        receiver.setUseCompositingLayer(false, null);
    }
}
