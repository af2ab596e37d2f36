package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * An {@link ViewTreeObserver.OnGlobalLayoutListener} that, on each layout pass, stores in a
 * {@link MutableState} whether the IME is visible for the view, or true when the view has no
 * insets.
 */
public final class GlobalLayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MutableState visibility;

    public GlobalLayoutVisibilityListener(View view, MutableState visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onGlobalLayout() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this.view);
        // With no insets the visibility cannot be checked, so it is reported as true.
        Boolean isVisible =
                insets != null ? insets.isVisible(WindowInsetsCompat.Type.ime()) : true;
        // A value is stored on every layout pass, even when it has not changed.
        this.visibility.setValue(isVisible);
    }
}
