// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.dialog;

import androidx.fragment.app.DialogFragment;

public final class DebugDialog extends DialogFragment {
    public static DebugDialog create() {
        return new DebugDialog();
    }
}
