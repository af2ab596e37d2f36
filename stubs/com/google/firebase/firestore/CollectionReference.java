// Stand-in for com.google.firebase.firestore.CollectionReference of the Cloud Firestore library (no
// registry serves it).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    @NonNull
    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return collectionPath;
    }

    /** A reference with an automatic id. */
    @NonNull
    public DocumentReference document() {
        return document(firestore.autoId());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        if (documentPath == null) throw new NullPointerException("Provided document path must not be null.");
        String path = FirebaseFirestore.checkPath(collectionPath + "/" + FirebaseFirestore.checkPath(documentPath));
        int segments = FirebaseFirestore.segments(path).size();
        if (segments % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of "
                    + "segments, but " + path + " has " + segments);
        }
        return new DocumentReference(firestore, path);
    }

    /** Writes data to a new document with an automatic id. */
    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        DocumentReference reference = document();
        reference.set(data);
        // The task is already complete on return, whereas the library's add task completes only
        // once the backend acknowledges the write.
        return Tasks.forResult(reference);
    }
}
