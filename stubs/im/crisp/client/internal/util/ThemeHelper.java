// Stands in for the support chat SDK's internals (not served by any registry).
// The chat's theme and its colours.
package im.crisp.client.internal.util;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import im.crisp.client.internal.z.n_2;

public final class ThemeHelper {
    public static final Palette palette = new Palette();

    public static int getThemeId(Context context) {
        return n_2.b(context);
    }

    public static final class Palette {
        public ThemeColor getThemeColor() {
            return new ThemeColor();
        }
    }

    // The theme's primary colour.
    public static final class ThemeColor {
        public int getRegular(Context context) {
            return MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, 0);
        }
    }
}
