/*
 * Reads and sets the content sensitivity of one view, found by id in the stored activity, on API
 * 35 and above. The constructor registers this controller on the handler. Reading on older APIs
 * returns 2 without touching the activity, and setting on older APIs throws IllegalStateException.
 */
package view.sensitivity;

import foundation.Strings;

import plugin.SensitivityHandler;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class ContentSensitivityController {
    public final SensitivityHandler callback;
    public Activity activity;
    public final int viewId;

    public ContentSensitivityController(int viewId, Activity activity, SensitivityHandler callback) {
        this.activity = activity;
        this.viewId = viewId;
        this.callback = callback;
        // Links the handler back to this controller before the constructor returns.
        callback.controller = this;
    }

    public final int getContentSensitivity() {
        if (Build.VERSION.SDK_INT >= 35) {
            Activity activity = this.activity;
            int viewId = this.viewId;
            View viewById = activity.findViewById(viewId);
            // If the activity has no view with this id, the call throws IllegalArgumentException
            // with the id in the message.
            if (viewById == null) {
                throw new IllegalArgumentException(Strings.concat(viewId, "FlutterView with ID ", "not found"));
            }
            return viewById.getContentSensitivity();
        }
        return 2;
    }

    public final void setContentSensitivity(int level) {
        if (Build.VERSION.SDK_INT < 35) {
            throw new IllegalStateException("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
        }
        Activity activity = this.activity;
        int viewId = this.viewId;
        View viewById = activity.findViewById(viewId);
        if (viewById == null) {
            throw new IllegalArgumentException(Strings.concat(viewId, "FlutterView with ID ", "not found"));
        }
        // The level is written only when it differs, which avoids a redundant call and redraw.
        // invalidate then asks the view to redraw.
        if (viewById.getContentSensitivity() != level) {
            ContentSensitivityHelper.applyContentSensitivity(level, viewById);
            viewById.invalidate();
        }
    }
}
