/*
 * When run, sets the window's navigation bar color and passes darkIcons to an insets-controller
 * wrapper chosen by API level. The color arrives as a long and is converted to an ARGB int first.
 * A null window makes the call do nothing and return Unit.
 */
package ui.compose.field;

import app.platform.api.ColorConversions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.B_2;
import androidx.core.view.h0_2;

public final class StatusBarColorSetter implements Function0 {
    public final long color;
    public final boolean darkIcons;
    public final View view;
    public final Window window;

    public StatusBarColorSetter(Window window, View view, long color, boolean darkIcons) {
        this.window = window;
        this.view = view;
        this.color = color;
        this.darkIcons = darkIcons;
    }

    @Override
    public final Object invoke() {
        Window window = this.window;
        if (window != null) {
            View view = this.view;
            B_2 viewCompat = new B_2(view);
            int sdk = Build.VERSION.SDK_INT;
            // Chooses one of four wrapper classes by SDK level: 35 and up, 30 to 34, 26 to 29, or
            // below 26. For example, SDK 31 gets the second.
            h0_2.g_2 insetsController = sdk >= 35 ? new h0_2.f_2(window, viewCompat)
                    : sdk >= 30 ? new h0_2.d_2(window, viewCompat) : sdk >= 26 ? new h0_2.c_2(window, viewCompat) : new h0_2.b_2(window, viewCompat);
            window.setNavigationBarColor(ColorConversions.toArgb(this.color));
            insetsController.b(this.darkIcons);
        }
        return Unit.INSTANCE;
    }
}
