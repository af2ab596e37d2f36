// Stand-in for com.google.firebase.firestore.DocumentSnapshot of the Cloud Firestore library (no
// registry serves it): a copy of a document's data at one moment. Field names may be dotted paths
// into nested maps; numbers read back as Long or Double, dates as Timestamp.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String path;
    /** Stored form; null when the document does not exist. Never handed out without a copy. */
    private final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    Map<String, Object> rawData() {
        return data;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    public boolean exists() {
        return data != null;
    }

    /** A fresh, mutable copy of the fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) Values.deepCopy(data);
    }

    public boolean contains(@NonNull String field) {
        return Values.getPath(data, field) != null;
    }

    @Nullable
    public Object get(@NonNull String field) {
        Object[] found = Values.getPath(data, field);
        return found == null ? null : Values.deepCopy(found[0]);
    }

    @Nullable
    public String getString(@NonNull String field) {
        return typed(field, String.class);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.longValue();
    }

    @Nullable
    public Double getDouble(@NonNull String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.doubleValue();
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return typed(field, Boolean.class);
    }

    @Nullable
    public Timestamp getTimestamp(@NonNull String field) {
        return typed(field, Timestamp.class);
    }

    @Nullable
    public Date getDate(@NonNull String field) {
        Timestamp timestamp = typed(field, Timestamp.class);
        return timestamp == null ? null : timestamp.toDate();
    }

    /** Maps the fields onto a new instance of valueType, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : (T) Values.convert(data, valueType, "");
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value == null) return null;
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
