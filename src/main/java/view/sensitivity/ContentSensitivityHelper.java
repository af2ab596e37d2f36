/*
 * Passes a sensitivity level to View.setContentSensitivity, an API 35 method, for the controller's
 * setter, which checks the SDK level before calling.
 */
package view.sensitivity;

import android.view.View;

public final class ContentSensitivityHelper {
    public static void applyContentSensitivity(int sensitivity, View view) {
        view.setContentSensitivity(sensitivity);
    }
}
