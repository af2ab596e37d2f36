/*
 * Forwards each global-layout callback from a view tree observer to the held AndroidComposeView's
 * C method and does nothing else. The view is fixed at construction.
 */
package app.platform.api;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView view;

    public ComposeGlobalLayoutListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Class<?> unusedClass = AndroidComposeView.R0;
        this.view.C();
    }
}
