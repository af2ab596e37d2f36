// Stands in for the support chat SDK's internals (not served by any registry).
// Keeps the chat connected while it is in the foreground (started/stopped by ChatActivity).
package im.crisp.client.internal.l;

import android.content.Context;

import im.crisp.client.internal.core.CrispCore;

public final class b_2 {
    public static void b(Context context) {
        CrispCore.getInstance().connect(context);
    }

    public static void c(Context context) {
        CrispCore.getInstance().disconnect();
    }
}
