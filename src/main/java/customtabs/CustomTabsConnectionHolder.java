/*
 * State shared between the code that binds the tabs service and the CustomTabsConnection
 * callbacks: a weak context, the current client and a one-shot readiness latch.
 */
package customtabs;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import browser.FlutterFirebaseBridge;

public final class CustomTabsConnectionHolder {
    /**
     * A weak reference, so the holder does not keep the context alive.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Set to the client on connect and to null on disconnect; an atomic reference lets other
     * threads read it.
     */
    public final AtomicReference<FlutterFirebaseBridge> serviceRef;

    /**
     * Has a count of 1, so the first connect or disconnect callback releases all waiters and later
     * countdowns have no effect.
     */
    public final CountDownLatch readyLatch;

    /**
     * Not set by the constructor; it stays null until other code assigns it.
     */
    public CustomTabsConnection connection;

    public CustomTabsConnectionHolder(Context context) {
        contextRef = new WeakReference<>(context);
        serviceRef = new AtomicReference<>();

        readyLatch = new CountDownLatch(1);
    }
}
