/*
 * Turns touch-mode changes of the view tree into an InputModeValue. That value is written into the
 * state of the view's D0 InputModeHolder, so readers of that state see the new mode.
 */
package app.platform.api;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import inputmode.InputModeHolder;
import inputmode.InputModeValue;

public final class ComposeTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public ComposeTouchModeListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(boolean inTouchMode) {
        InputModeHolder manager = this.view.D0;
        int mode = 2;
        // Touch mode maps to 1 and non-touch mode to 2; for example, onTouchModeChanged(true)
        // stores InputModeValue(1).
        if (!inTouchMode) {
            mode = 2;
        } else {
            mode = 1;
        }
        // The getClass call throws NullPointerException if the holder is null, before any value is
        // built.
        manager.getClass();
        InputModeValue newMode = new InputModeValue(mode);
        manager.state.setValue(newMode);
    }
}
