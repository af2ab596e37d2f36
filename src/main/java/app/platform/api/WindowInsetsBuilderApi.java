/*
 * Static wrappers for two BlendMode ordinals, an empty WindowInsets builder, a vertical shift of a
 * render node and a surface pixel format.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.PixelFormat;
import android.graphics.RenderNode;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public final class WindowInsetsBuilderApi {
    public static int getDifferenceBlendModeId() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void offsetTopAndBottomBy(RenderNode receiver, int offset) {
        // Moves both the top and bottom edges by offset, so the node's height stays the same.
        receiver.offsetTopAndBottom(offset);
    }

    public static void setFormat(SurfaceControl.Builder builder) {
        // The format is fixed to RGBA_8888, with 8 bits for each of four channels.
        builder.setFormat(PixelFormat.RGBA_8888);
    }

    public static int getXorBlendModeId() {
        return BlendMode.XOR.ordinal();
    }
}
