/*
 * Sets a view's outline spot shadow color; the color comes first and the view second.
 */
package app.platform.api;

import android.view.View;

public final class OutlineSpotApi {
    public static void setOutlineSpotShadowColor(int v, View receiver) {
        receiver.setOutlineSpotShadowColor(v);
    }
}
