/*
 * Throws FirebaseCrashlyticsTestCrash on every run, so posting it raises that exception on
 * whichever thread runs it.
 */
package app.firebase;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;

public final class CrashTestRunnable implements Runnable {
    @Override
    public final void run() {
        throw new FirebaseCrashlyticsTestCrash();
    }
}
