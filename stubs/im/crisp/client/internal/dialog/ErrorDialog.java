// Stands in for the support chat SDK's internals (not served by any registry).
// The dialog shown over the chat until the session is joined: a plain dialog.
package im.crisp.client.internal.dialog;

import androidx.fragment.app.DialogFragment;

public final class ErrorDialog extends DialogFragment {
    public static ErrorDialog create() {
        return new ErrorDialog();
    }
}
