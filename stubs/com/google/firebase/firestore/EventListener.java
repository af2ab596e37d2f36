// Stand-in for com.google.firebase.firestore.EventListener of the Cloud Firestore library (no registry
// serves it). The stand-in calls it on the main thread.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
