// Stand-in for com.google.firebase.auth.EmailAuthProvider of the Firebase Auth library (no registry
// serves it): the email-link credential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    @NonNull
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String emailLink) {
        if (!EmailLinks.isSignInLink(emailLink)) {
            throw new IllegalArgumentException("Given link is not a valid email link. Please use "
                    + "FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
        }
        return new EmailAuthCredential(email, emailLink);
    }
}
