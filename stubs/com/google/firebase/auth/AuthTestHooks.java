// Part of the stand-in for the Firebase Auth library (no registry serves it): NOT a class of the real
// API. The test's SMS and email inbox: the codes and links that the stand-in "sent", and a reset of
// its in-memory user base between tests.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public final class AuthTestHooks {
    private AuthTestHooks() {
    }

    /** The last SMS code sent by PhoneAuthProvider.verifyPhoneNumber, to any number. */
    @Nullable
    public static String lastSmsCode() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        synchronized (auth) {
            return auth.lastSmsCode;
        }
    }

    /** The last SMS code sent to this E.164 number (e.g. "+33612345678"). */
    @Nullable
    public static String smsCode(String phoneNumber) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        synchronized (auth) {
            return auth.smsInbox.get(phoneNumber);
        }
    }

    /** The last sign-in link sent by sendSignInLinkToEmail, to any address. */
    @Nullable
    public static String lastEmailLink() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        synchronized (auth) {
            return auth.lastEmailLink;
        }
    }

    /**
     * The last sign-in link sent to this address, as the email carries it: wrapped in the dynamic link
     * domain of the ActionCodeSettings when it names one (its "link" parameter is then the action link
     * that the app gets as the deep link). isSignInWithEmailLink and signInWithEmailLink accept both.
     */
    @Nullable
    public static String emailLink(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        synchronized (auth) {
            return auth.emailInbox.get(FirebaseAuth.normalizeEmail(email));
        }
    }

    /** Forgets every account, pending code and sent message, and signs out. */
    public static void reset() {
        FirebaseAuth.getInstance().reset();
    }
}
