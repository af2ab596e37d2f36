// Stand-in for com.google.firebase.auth.FirebaseUser of the Firebase Auth library (no registry serves
// it): an account of the in-memory user base kept by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseUser {
    final String uid;
    String email;
    String phoneNumber;
    String displayName;
    boolean emailVerified;
    /** Provider ids linked to the account ("phone", "password", "google.com", "custom"). */
    final Set<String> providers = new LinkedHashSet<>();
    String idToken;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Gives the cached ID token, or a new one when forceRefresh is true or none was issued yet. */
    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance().getIdToken(this, forceRefresh);
    }

    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }
}
