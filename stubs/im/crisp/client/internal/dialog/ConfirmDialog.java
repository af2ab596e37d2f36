// Stands in for the support chat SDK's internals (not served by any registry).
// Asks to confirm an action again: a plain dialog whose buttons call back.
package im.crisp.client.internal.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public final class ConfirmDialog extends DialogFragment {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private Callback callback;

    public static ConfirmDialog create(Callback callback) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.callback = callback;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onCancel())
                .create();
    }
}
