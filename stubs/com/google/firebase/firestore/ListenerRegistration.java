// Stand-in for com.google.firebase.firestore.ListenerRegistration of the Cloud Firestore library (no
// registry serves it).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; events not yet delivered are dropped. */
    void remove();
}
