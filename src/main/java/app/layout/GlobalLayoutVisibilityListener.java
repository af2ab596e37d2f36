package app.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.O_2;
import androidx.core.view.X_2;
import androidx.core.view.d0_2;

import java.util.WeakHashMap;

import runtime.MutableValue;

/**
 * An {@link ViewTreeObserver.OnGlobalLayoutListener} that, on each layout pass, stores in a
 * {@link MutableValue} whether inset type 8 is visible for the view, or true when the view has no
 * insets.
 */
public final class GlobalLayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MutableValue visibility;

    public GlobalLayoutVisibilityListener(View view, MutableValue visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void onGlobalLayout() {
        WeakHashMap<View, X_2> viewMap = O_2.a;
        d0_2 insets = O_2.e_2.a(this.view);
        // With no insets the visibility cannot be checked, so it is reported as true.
        Boolean isVisible =
                insets != null ? insets.a.p(8) : true;
        // A value is stored on every layout pass, even when it has not changed.
        this.visibility.setValue(isVisible);
    }
}
