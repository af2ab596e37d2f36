/*
 * Responds to accessibility being switched on or off by replacing the owner's j_2 value. When it
 * is enabled, the value becomes the result of g.getEnabledAccessibilityServiceList(-1); when it is
 * disabled, it becomes the shared empty NoElementsList.INSTANCE.
 */
package app.platform.api;

import android.view.accessibility.AccessibilityManager;

import collections.NoElementsList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final androidx.compose.ui.platform.a_2 accessibilityOwner;

    public AccessibilityStateListener(androidx.compose.ui.platform.a_2 accessibilityOwner) {
        this.accessibilityOwner = accessibilityOwner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean accessibilityEnabled) {
        androidx.compose.ui.platform.a_2 accessibilityOwner = this.accessibilityOwner;
        // Each callback overwrites the previous value outright rather than merging with it.
        accessibilityOwner.j_2 =
                accessibilityEnabled ?
                        accessibilityOwner.g.getEnabledAccessibilityServiceList(-1) :
                        NoElementsList.INSTANCE;
    }
}
