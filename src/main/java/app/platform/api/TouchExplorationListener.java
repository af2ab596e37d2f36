/*
 * On every touch-exploration change, re-reads g.getEnabledAccessibilityServiceList(-1) into the
 * owner's j_2 value, whether exploration was turned on or off.
 */
package app.platform.api;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final androidx.compose.ui.platform.a_2 accessibilityOwner;

    public TouchExplorationListener(androidx.compose.ui.platform.a_2 accessibilityOwner) {
        this.accessibilityOwner = accessibilityOwner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        androidx.compose.ui.platform.a_2 accessibilityOwner = this.accessibilityOwner;
        // Unlike AccessibilityStateListener, no empty list is substituted, so the query runs even
        // when exploration is being disabled.
        accessibilityOwner.j_2 = accessibilityOwner.g.getEnabledAccessibilityServiceList(-1);
    }
}
