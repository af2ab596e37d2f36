// Stand-in for com.google.firebase.firestore.FieldValue of the Cloud Firestore library (no registry
// serves it): the sentinel values the app writes.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.Timestamp;

public abstract class FieldValue {
    FieldValue() {
    }

    /** The value stored in place of the sentinel at write time. */
    abstract Object resolve();

    /** Stored as the write's time (the stand-in is its own server). */
    @NonNull
    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object resolve() {
                return Timestamp.now();
            }
        };
    }
}
