// Part of the stand-in for the Cloud Firestore library (no registry serves it); not a class of the
// real API. The documents by path, the query evaluation and the snapshot listeners: a listener gets
// the current state once after it is added, then a new snapshot after each write that changes what
// it sees, each on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MemoryStore {
    private final FirebaseFirestore firestore;
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    MemoryStore(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    // ---- writes ----

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Map<String, Object> data, boolean merge) {
        // Unlike the Firestore service, writes here are never rejected: no security rules and no
        // document size or field limits are applied.
        Map<String, Object> existing = documents.get(path);
        Map<String, Object> next;
        if (merge && existing != null) {
            next = (Map<String, Object>) Values.deepCopy(existing);
            Values.merge(next, data);
        } else {
            next = (Map<String, Object>) Values.deepCopy(data);
        }
        documents.put(path, next);
        changed(path);
    }

    @SuppressWarnings("unchecked")
    synchronized void update(String path, Map<String, Object> fields) throws FirebaseFirestoreException {
        Map<String, Object> existing = documents.get(path);
        if (existing == null) {
            throw new FirebaseFirestoreException("NOT_FOUND: No document to update: projects/stand-in/databases/(default)/documents/"
                    + path, FirebaseFirestoreException.Code.NOT_FOUND);
        }
        Map<String, Object> next = (Map<String, Object>) Values.deepCopy(existing);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Values.setPath(next, entry.getKey(), Values.deepCopy(entry.getValue()));
        }
        documents.put(path, next);
        changed(path);
    }

    synchronized void delete(String path) {
        if (documents.remove(path) != null) changed(path);
    }

    synchronized void clear() {
        documents.clear();
        for (Registration registration : registrations) registration.active = false;
        registrations.clear();
    }

    // ---- reads ----

    @SuppressWarnings("unchecked")
    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(firestore, path, data == null ? null : (Map<String, Object>) Values.deepCopy(data));
    }

    @SuppressWarnings("unchecked")
    synchronized QuerySnapshot query(final Query query) {
        List<String> matches = new ArrayList<>();
        String prefix = query.collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) break;
            if (path.indexOf('/', prefix.length()) >= 0) continue;
            if (matchesFilters(query, entry.getValue())) matches.add(path);
        }
        final List<Query.Order> orders = query.effectiveOrders();
        List<String> ordered = new ArrayList<>();
        for (String path : matches) {
            boolean hasAll = true;
            for (Query.Order order : orders) hasAll &= Values.getPath(documents.get(path), order.field) != null;
            if (hasAll) ordered.add(path);
        }
        final Query.Direction lastDirection = orders.isEmpty() ? Query.Direction.ASCENDING : orders.get(orders.size() - 1).direction;
        Collections.sort(ordered, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                for (Query.Order order : orders) {
                    int c = Values.compare(Values.getPath(documents.get(a), order.field)[0], Values.getPath(documents.get(b), order.field)[0]);
                    if (c != 0) return order.direction == Query.Direction.ASCENDING ? c : -c;
                }
                int c = id(a).compareTo(id(b));
                return lastDirection == Query.Direction.ASCENDING ? c : -c;
            }
        });
        if (query.startAfterValues != null) {
            List<String> after = new ArrayList<>();
            for (String path : ordered) {
                if (isAfterCursor(query, orders, lastDirection, path)) after.add(path);
            }
            ordered = after;
        }
        if (query.limit >= 0 && ordered.size() > query.limit) {
            int limit = (int) query.limit;
            ordered = query.limitToLast ? ordered.subList(ordered.size() - limit, ordered.size()) : ordered.subList(0, limit);
        }
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (String path : ordered) {
            result.add(new QueryDocumentSnapshot(firestore, path, (Map<String, Object>) Values.deepCopy(documents.get(path))));
        }
        return new QuerySnapshot(result);
    }

    private boolean matchesFilters(Query query, Map<String, Object> data) {
        for (Query.Filter filter : query.filters) {
            Object[] found = Values.getPath(data, filter.field);
            if (found == null) return false;
            Object value = found[0];
            boolean ok;
            switch (filter.op) {
                case "==":
                    ok = Values.equal(value, filter.value);
                    break;
                case "!=":
                    ok = value != null && !Values.equal(value, filter.value);
                    break;
                case "<":
                case "<=":
                case ">":
                case ">=": {
                    if (Values.typeOrder(value) != Values.typeOrder(filter.value)) return false;
                    int c = Values.compare(value, filter.value);
                    ok = filter.op.equals("<") ? c < 0 : filter.op.equals("<=") ? c <= 0 : filter.op.equals(">") ? c > 0 : c >= 0;
                    break;
                }
                case "array-contains": {
                    ok = false;
                    if (value instanceof List) {
                        for (Object element : (List<?>) value) ok |= Values.equal(element, filter.value);
                    }
                    break;
                }
                case "in": {
                    ok = false;
                    for (Object candidate : (List<?>) filter.value) ok |= Values.equal(value, candidate);
                    break;
                }
                default:
                    throw new IllegalStateException(filter.op);
            }
            if (!ok) return false;
        }
        return true;
    }

    private boolean isAfterCursor(Query query, List<Query.Order> orders, Query.Direction lastDirection, String path) {
        List<Object> cursor = query.startAfterValues;
        for (int i = 0; i < cursor.size() && i < orders.size(); i++) {
            Query.Order order = orders.get(i);
            int c = Values.compare(Values.getPath(documents.get(path), order.field)[0], cursor.get(i));
            if (c != 0) return order.direction == Query.Direction.ASCENDING ? c > 0 : c < 0;
        }
        if (query.startAfterDocumentId != null) {
            int c = id(path).compareTo(query.startAfterDocumentId);
            return lastDirection == Query.Direction.ASCENDING ? c > 0 : c < 0;
        }
        return false;
    }

    private static String id(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // ---- listeners ----

    private final class Registration implements ListenerRegistration {
        final String documentPath;
        final Query query;
        final EventListener<DocumentSnapshot> documentListener;
        final EventListener<QuerySnapshot> queryListener;
        Object lastState;
        volatile boolean active = true;

        Registration(String documentPath, Query query, EventListener<DocumentSnapshot> documentListener,
                EventListener<QuerySnapshot> queryListener) {
            this.documentPath = documentPath;
            this.query = query;
            this.documentListener = documentListener;
            this.queryListener = queryListener;
        }

        /** Takes a snapshot and, when it differs from the last one delivered, posts it. */
        void refresh(boolean always) {
            Object state;
            final Runnable delivery;
            // Unlike the library, which can pass a FirebaseFirestoreException to a snapshot
            // listener, for example when access is denied, listeners here always get a snapshot
            // and a null error.
            if (documentPath != null) {
                final DocumentSnapshot snapshot = snapshot(documentPath);
                state = snapshot.exists() ? snapshot.rawData() : Boolean.FALSE;
                delivery = () -> {
                    if (active) documentListener.onEvent(snapshot, null);
                };
            } else {
                final QuerySnapshot snapshot = query(query);
                List<Object> ids = new ArrayList<>();
                for (DocumentSnapshot document : snapshot.getDocuments()) {
                    ids.add(Arrays.asList(document.getId(), document.rawData()));
                }
                state = ids;
                delivery = () -> {
                    if (active) queryListener.onEvent(snapshot, null);
                };
            }
            if (!always && state.equals(lastState)) return;
            lastState = state;
            new Handler(Looper.getMainLooper()).post(delivery);
        }

        @Override
        public void remove() {
            active = false;
            synchronized (MemoryStore.this) {
                registrations.remove(this);
            }
        }
    }

    synchronized ListenerRegistration listen(String documentPath, EventListener<DocumentSnapshot> listener) {
        if (listener == null) throw new NullPointerException("Provided EventListener must not be null.");
        Registration registration = new Registration(documentPath, null, listener, null);
        registrations.add(registration);
        registration.refresh(true);
        return registration;
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        if (listener == null) throw new NullPointerException("Provided EventListener must not be null.");
        Registration registration = new Registration(null, query, null, listener);
        registrations.add(registration);
        registration.refresh(true);
        return registration;
    }

    private void changed(String path) {
        String collection = FirebaseFirestore.parentOf(path);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (path.equals(registration.documentPath)
                    || (registration.query != null && registration.query.collectionPath.equals(collection))) {
                registration.refresh(false);
            }
        }
    }
}
