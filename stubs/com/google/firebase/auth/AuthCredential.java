// Stand-in for com.google.firebase.auth.AuthCredential of the Firebase Auth library (no registry
// serves it): what a sign-in or link presents (phone code, email link, Google ID token).
package com.google.firebase.auth;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public abstract class AuthCredential implements Parcelable {
    AuthCredential() {
    }

    /** "phone", "password" (email link) or "google.com". */
    @NonNull
    public abstract String getProvider();

    @Override
    public int describeContents() {
        return 0;
    }
}
