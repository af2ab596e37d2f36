// Stand-in for com.google.firebase.auth.AuthResult of the Firebase Auth library (no registry serves
// it): the result of a sign-in or link.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();

    @Nullable
    AdditionalUserInfo getAdditionalUserInfo();
}
