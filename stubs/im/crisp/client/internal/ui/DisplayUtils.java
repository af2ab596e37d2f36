// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    // The id of the app's drawable of that name, 0 when there is none.
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
