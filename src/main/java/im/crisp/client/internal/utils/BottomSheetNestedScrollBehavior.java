/*
 * Points a bottom sheet's nested-scroll handling at whichever scrollable view in the sheet is
 * under the touch. After each layout it records weak references to the visible views in the sheet
 * that have nested scrolling enabled. On each intercepted touch it writes the recorded view under
 * the finger into BottomSheetBehavior's private nested-scrolling-child field by reflection, then
 * lets the base class handle the touch. Before the first layout the list is empty and the base
 * behavior applies unchanged.
 */
package im.crisp.client.internal.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.external.Crisp;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class BottomSheetNestedScrollBehavior extends BottomSheetBehavior<View> {
    private ArrayList<WeakReference<View>> scrollableRefs = new ArrayList<>();

    public BottomSheetNestedScrollBehavior() {
    }

    /**
     * Depth-first and limited to views whose visibility is VISIBLE; a hidden or gone subtree
     * is skipped entirely. Views with nested scrolling enabled are recorded.
     */
    private void collectScrollableViews(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (ViewCompat.isNestedScrollingEnabled(view)) {
                this.scrollableRefs.add(new WeakReference<>(view));
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    collectScrollableViews(viewGroup.getChildAt(i));
                }
            }
        }
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        // The loop doesn't stop at a match, so when nested scrollable views both contain the
        // point, the last one wins. In depth-first order that is the innermost, since a parent is
        // recorded before its children.
        Iterator<WeakReference<View>> it = this.scrollableRefs.iterator();
        while (it.hasNext()) {
            WeakReference<View> next = it.next();
            // A collected view yields null and is skipped; stale entries stay until the next
            // layout clears the list.
            View child = next != null ? next.get() : null;
            if (child != null && coordinatorLayout.isPointInChildBounds(child, Math.round(motionEvent.getX()), Math.round(motionEvent.getY()))) {
                // Make the scrollable view under the touch the sheet's nested scrolling child.
                try {
                    Field declaredField = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
                    declaredField.setAccessible(true);
                    declaredField.set(this, next);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // If the field is missing or can't be written, the error is logged and the
                    // base class keeps whichever child it already had.
                    Crisp.logException("Crisp", e);
                }
            }
        }
        return super.onInterceptTouchEvent(coordinatorLayout, view, motionEvent);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        boolean onLayoutChild = super.onLayoutChild(coordinatorLayout, view, layoutDirection);
        // Rebuilt after every layout so views added, removed or hidden since the last pass are
        // reflected.
        this.scrollableRefs.clear();
        collectScrollableViews(view);
        return onLayoutChild;
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    public BottomSheetNestedScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
