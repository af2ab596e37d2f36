/*
 * Receives the connect and disconnect callbacks for the tabs service and publishes the result
 * through a shared CustomTabsConnectionHolder. On connect it calls prepare on the client's
 * service, stores the client in the holder's AtomicReference and then counts down the holder's
 * latch. On disconnect it stores null and counts down too. Threads waiting on the latch are
 * released by whichever callback comes first, and then read serviceRef.
 */
package customtabs;

import android.content.ComponentName;
import android.os.RemoteException;

import browser.FlutterFirebaseBridge;
import browser.TabsServiceConnection;
import logging.Logger;

public final class CustomTabsConnection extends TabsServiceConnection {
    public final CustomTabsConnectionHolder holder;

    public CustomTabsConnection(CustomTabsConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, FlutterFirebaseBridge client) {
        Logger.debug("CustomTabsService is connected");

        try {
            // A RemoteException from prepare does not stop the client from being published below.
            client.service.prepare();
        } catch (RemoteException e) {
        }

        holder.serviceRef.set(client);
        // Counts down only after the client is stored, so a thread released from await sees a
        // non-null reference.
        holder.readyLatch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.debug("CustomTabsService is disconnected");

        holder.serviceRef.set(null);
        // Counts down on disconnect as well, so waiters are not left blocked; they then read null.
        holder.readyLatch.countDown();
    }
}
