// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException of the Firebase Auth
// library (no registry serves it): a malformed phone number or email, a wrong SMS code, an unknown
// or used email link.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
