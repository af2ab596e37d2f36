/*
 * Sets a view's outline ambient shadow color; the color comes first and the view second.
 */
package app.platform.api;

import android.view.View;

public final class OutlineAmbientApi {
    public static void setOutlineAmbientShadowColor(int v, View receiver) {
        receiver.setOutlineAmbientShadowColor(v);
    }
}
