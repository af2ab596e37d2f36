// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of the Firebase Remote Config
// library (no registry serves it): reads values from an in-memory map that is empty until a test
// fills it through RemoteConfigTestHooks. As in the real library, a key without a value gives ""
// or false.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(@NonNull String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
