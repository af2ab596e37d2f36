// Stand-in for com.google.firebase.firestore.FirebaseFirestore of the Cloud Firestore library (no
// registry serves it): a working database kept in memory in this process. Tasks come back already
// complete and snapshot listeners are called on the main looper (under Robolectric: when it is idled).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final MemoryStore store = new MemoryStore(this);
    private final Random random = new Random();

    private FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        if (collectionPath == null) throw new NullPointerException("Provided collection path must not be null.");
        String path = checkPath(collectionPath);
        int segments = segments(path).size();
        if (segments % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of "
                    + "segments, but " + path + " has " + segments);
        }
        return new CollectionReference(this, path);
    }

    static String checkPath(String path) {
        if (path.contains("//")) throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        String trimmed = path;
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        while (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        return trimmed;
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) out.add(segment);
        }
        return out;
    }

    static String parentOf(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return slash < 0 ? "" : documentPath.substring(0, slash);
    }

    /** An automatic document id: 20 letters and digits, as Firestore makes them. */
    synchronized String autoId() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) id.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return id.toString();
    }
}
