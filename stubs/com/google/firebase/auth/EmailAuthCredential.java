// Stand-in for com.google.firebase.auth.EmailAuthCredential of the Firebase Auth library (no registry
// serves it): an email with the sign-in link sent to it.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcels the email, then the link, and CREATOR reads them back in that order, so both must change
 * together.
 */
public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String signInLink;

    EmailAuthCredential(String email, String signInLink) {
        this.email = email;
        this.signInLink = signInLink;
    }

    @NonNull
    @Override
    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(signInLink);
    }

    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new Parcelable.Creator<EmailAuthCredential>() {
        @Override
        public EmailAuthCredential createFromParcel(Parcel in) {
            return new EmailAuthCredential(in.readString(), in.readString());
        }

        @Override
        public EmailAuthCredential[] newArray(int size) {
            return new EmailAuthCredential[size];
        }
    };
}
