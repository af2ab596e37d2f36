// Stand-in for com.google.firebase.auth.GoogleAuthProvider of the Firebase Auth library (no registry
// serves it): the Google credential made from a Google Sign-In ID token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new GoogleAuthCredential(idToken, accessToken);
    }
}
