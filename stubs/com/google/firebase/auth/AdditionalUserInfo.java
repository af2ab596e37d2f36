// Stand-in for com.google.firebase.auth.AdditionalUserInfo of the Firebase Auth library (no registry
// serves it).
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    /** True when the sign-in created the account. */
    boolean isNewUser();
}
