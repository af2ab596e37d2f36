// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.helpers;

import androidx.fragment.app.Fragment;

public final class LifecycleUtils {
    // Whether the fragment is added to an activity that is not finishing.
    public static boolean isActive(Fragment fragment) {
        return fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }
}
