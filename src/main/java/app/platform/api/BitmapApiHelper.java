/*
 * Static one-line wrappers over Android bitmap calls: clearing a decoder's output config, creating
 * a bitmap with explicit alpha and color space, and reading a color space's upper bound.
 */
package app.platform.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapApiHelper {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The null display metrics leave the new bitmap's density at the default rather than one
        // taken from a display.
        return Bitmap.createBitmap(null /* display metrics */, width, height, config, hasAlpha, colorSpace);
    }

    public static float getColorSpaceMaxValue(ColorSpace colorSpace) {
        // Component index 0 is the first channel, for example red in an RGB space.
        return colorSpace.getMaxValue(0);
    }

    public static void doNothing() {
    }
}
