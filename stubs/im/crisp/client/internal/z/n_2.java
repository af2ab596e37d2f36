// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.z;

import android.content.Context;

import im.crisp.client.R;

public final class n_2 {
    // The chat's theme.
    public static int b(Context context) {
        return R.style.Theme_Crisp_SDK;
    }
}
