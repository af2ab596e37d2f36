// Part of the stand-in for the Firebase Remote Config library (no registry serves it): NOT a class
// of the real API. Lets a test set the remote values that FirebaseRemoteConfig reads.
package com.google.firebase.remoteconfig;

public final class RemoteConfigTestHooks {
    private RemoteConfigTestHooks() {
    }

    /** Sets the value of a key; null removes it. */
    public static void set(String key, String value) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        synchronized (config) {
            if (value == null) {
                config.values.remove(key);
            } else {
                config.values.put(key, value);
            }
        }
    }

    /** Removes every value. */
    public static void clear() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        synchronized (config) {
            config.values.clear();
        }
    }
}
