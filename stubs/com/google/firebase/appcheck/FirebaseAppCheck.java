// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck of the Firebase App Check library (no
// registry serves it): hands out an App Check token for the backend's X-Firebase-AppCheck header.
package com.google.firebase.appcheck;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppCheck {
    /** The token the stand-in gives; a forced refresh gives the same one. */
    static final String TOKEN = "stand-in-app-check-token";

    private static FirebaseAppCheck instance;

    private FirebaseAppCheck() {
    }

    @NonNull
    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) instance = new FirebaseAppCheck();
        return instance;
    }

    /** Completes at once; its listeners run on the main looper. */
    @NonNull
    public Task<AppCheckTokenResult> getAppCheckToken(boolean forceRefresh) {
        return Tasks.forResult(new AppCheckTokenResult() {
            @NonNull
            @Override
            public String getToken() {
                return TOKEN;
            }
        });
    }
}
