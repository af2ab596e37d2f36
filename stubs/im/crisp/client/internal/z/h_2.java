// Stands in for the support chat SDK's internals (not served by any registry).
// Window insets handling of the chat sheet: a plain pass-through.
package im.crisp.client.internal.z;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class h_2 extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    public h_2(@NonNull Window window) {
        super(DISPATCH_MODE_STOP);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        return insets;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        return insets;
    }
}
