/*
 * Static helpers for two BlendMode ordinals and for recording a CoordinatorLayout's styled
 * attribute data for inspection. One method has an empty body.
 */
package app.platform.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorApi {
    public static int getHardLightBlendModeId() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static void doNothing() {

    }

    public static void saveAttributeDataForStyleable(CoordinatorLayout receiver, Context context, int[] attrs,
                                                     AttributeSet attributeSet, TypedArray tta) {
        // Passes the fixed resource id 2130968943 as the default style attribute and 0 as the
        // default style resource.
        receiver.saveAttributeDataForStyleable(context, attrs, attributeSet, tta, 2130968943, 0);
    }

    public static int getDstOutBlendModeId() {
        return BlendMode.DST_OUT.ordinal();
    }
}
