// Stand-in for com.google.firebase.appcheck.AppCheckTokenResult of the Firebase App Check library (no
// registry serves it).
package com.google.firebase.appcheck;

import androidx.annotation.NonNull;

public abstract class AppCheckTokenResult {
    @NonNull
    public abstract String getToken();
}
