// Stand-in for com.google.firebase.firestore.DocumentReference of the Cloud Firestore library (no
// registry serves it). set() takes a Map or an object (its getters and public fields become fields);
// update() takes dotted field paths and fails with NOT_FOUND when the document does not exist.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        if (collectionPath == null) throw new NullPointerException("Provided collection path must not be null.");
        String full = FirebaseFirestore.checkPath(path + "/" + FirebaseFirestore.checkPath(collectionPath));
        int segments = FirebaseFirestore.segments(full).size();
        if (segments % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of "
                    + "segments, but " + full + " has " + segments);
        }
        return new CollectionReference(firestore, full);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        firestore.store.set(path, Values.normalizeDocument(data), false);
        // The task is already complete on return, unlike the library's, which completes after the
        // backend acknowledges the write; the other set, update and delete do the same.
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        if (options == null) throw new NullPointerException("Provided options must not be null.");
        firestore.store.set(path, Values.normalizeDocument(data), options.merge);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) fields.put(entry.getKey(), Values.normalize(entry.getValue()));
        try {
            firestore.store.update(path, fields);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> delete() {
        firestore.store.delete(path);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        // The task is already complete, reading the stub's in-memory store, where the library may
        // fetch the document from the server.
        return Tasks.forResult(firestore.store.snapshot(path));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.store.listen(path, listener);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path)
                && ((DocumentReference) other).firestore == firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
