// Part of the stand-in for the Cloud Firestore library (no registry serves it): NOT a class of the
// real API. Empties the in-memory database between tests.
package com.google.firebase.firestore;

public final class FirestoreTestHooks {
    private FirestoreTestHooks() {
    }

    /** Deletes every document and drops every snapshot listener. */
    public static void reset() {
        FirebaseFirestore.getInstance().store.clear();
    }
}
