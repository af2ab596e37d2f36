// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException of the Firebase Auth
// library (no registry serves it): linking a credential or email that belongs to another account.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
