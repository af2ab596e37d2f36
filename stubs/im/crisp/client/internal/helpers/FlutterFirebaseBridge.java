// Stands in for the support chat SDK's internals (not served by any registry).
// Asks for runtime permissions on behalf of the chat's fragments: answers with what Android has
// granted already.
package im.crisp.client.internal.helpers;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FlutterFirebaseBridge {
    public enum RequestType {
        LAUNCH_PERMISSION
    }

    public interface Callback {
        void onResult(Map results);
    }

    private static final FlutterFirebaseBridge INSTANCE = new FlutterFirebaseBridge();
    private final Set<Fragment> fragments = new CopyOnWriteArraySet<>();

    public static FlutterFirebaseBridge getInstance() {
        return INSTANCE;
    }

    public void addListener(Fragment fragment) {
        fragments.add(fragment);
    }

    public void removeListener(Fragment fragment) {
        fragments.remove(fragment);
    }

    public void requestPermissions(Fragment fragment, String[] permissions, String title, String why, int color,
                                   String ok, String noThanks, RequestType type, Callback callback) {
        Map<String, Boolean> results = new HashMap<>();
        for (String permission : permissions) {
            results.put(permission, ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED);
        }
        callback.onResult(results);
    }
}
