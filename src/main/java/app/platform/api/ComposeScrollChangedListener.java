/*
 * Forwards each scroll-changed callback from a view tree observer to the held AndroidComposeView's
 * C method and does nothing else. The view is fixed at construction.
 */
package app.platform.api;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView view;

    public ComposeScrollChangedListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Class<?> unusedClass = AndroidComposeView.R0;
        this.view.C();
    }
}
