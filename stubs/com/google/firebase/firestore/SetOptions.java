// Stand-in for com.google.firebase.firestore.SetOptions of the Cloud Firestore library (no registry
// serves it).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** set() then replaces only the fields its data names; nested maps are merged field by field. */
    @NonNull
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
