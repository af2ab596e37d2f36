/*
 * Returns the platform's network-time clock as a java.time Clock.
 */
package clock;

import android.os.SystemClock;

import java.time.Clock;

public final class NetworkClocks {
    public static Clock getNetworkClock() {
        return SystemClock.currentNetworkTimeClock();
    }
}
