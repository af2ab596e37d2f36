// Stand-in for com.google.firebase.auth.GetTokenResult of the Firebase Auth library (no registry
// serves it): the user's ID token.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(@Nullable String token) {
        this.token = token;
    }

    /**
     * The stand-in's ID token is an unsigned JWT ("alg": "none"): header.payload. with the claims
     * user_id and sub (the uid), iat, exp, and email, email_verified, phone_number, name when set.
     */
    @Nullable
    public String getToken() {
        return token;
    }
}
