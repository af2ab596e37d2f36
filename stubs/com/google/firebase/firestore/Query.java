// Stand-in for com.google.firebase.firestore.Query of the Cloud Firestore library (no registry serves
// it): filters, ordering, limits and a start cursor evaluated over the in-memory store. Documents
// lacking an orderBy field are left out, ties are ordered by document id, as Firestore does.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    static final class Filter {
        final String field;
        final String op;
        final Object value;

        Filter(String field, String op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }

        boolean isInequality() {
            return !op.equals("==") && !op.equals("array-contains") && !op.equals("in");
        }
    }

    static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    final List<Filter> filters;
    final List<Order> orders;
    long limit = -1;
    boolean limitToLast;
    /** startAfter cursor: values in the order of the orderBy clauses, and a document id when from a snapshot. */
    List<Object> startAfterValues;
    String startAfterDocumentId;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = new ArrayList<>();
        this.orders = new ArrayList<>();
    }

    private Query(Query other) {
        this.firestore = other.firestore;
        this.collectionPath = other.collectionPath;
        this.filters = new ArrayList<>(other.filters);
        this.orders = new ArrayList<>(other.orders);
        this.limit = other.limit;
        this.limitToLast = other.limitToLast;
        this.startAfterValues = other.startAfterValues;
        this.startAfterDocumentId = other.startAfterDocumentId;
    }

    /**
     * Unlike the library, which rejects these when the filter is added, this accepts a range
     * filter on null, a second array-contains filter and an empty or malformed dotted field path.
     */
    private Query where(String field, String op, Object value) {
        if (field == null) throw new NullPointerException("Provided field path must not be null.");
        Query query = new Query(this);
        query.filters.add(new Filter(field, op, Values.normalize(value)));
        return query;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        return where(field, "==", value);
    }

    @NonNull
    public Query whereNotEqualTo(@NonNull String field, Object value) {
        return where(field, "!=", value);
    }

    @NonNull
    public Query whereLessThan(@NonNull String field, @NonNull Object value) {
        return where(field, "<", value);
    }

    @NonNull
    public Query whereLessThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return where(field, "<=", value);
    }

    @NonNull
    public Query whereGreaterThan(@NonNull String field, @NonNull Object value) {
        return where(field, ">", value);
    }

    @NonNull
    public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return where(field, ">=", value);
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return where(field, "array-contains", value);
    }

    @NonNull
    public Query whereIn(@NonNull String field, @NonNull List<? extends Object> values) {
        // Only emptiness is checked; the library also rejects an 'in' list longer than its maximum
        // number of values.
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        }
        return where(field, "in", values);
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        if (startAfterValues != null) {
            throw new IllegalStateException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
        }
        Query query = new Query(this);
        query.orders.add(new Order(field, direction));
        return query;
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        Query query = new Query(this);
        query.limit = limit;
        query.limitToLast = false;
        return query;
    }

    @NonNull
    public Query limitToLast(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limitToLast (" + limit + ") is invalid. Limit must be positive.");
        Query query = new Query(this);
        query.limit = limit;
        query.limitToLast = true;
        return query;
    }

    @NonNull
    public Query startAfter(Object... fieldValues) {
        if (fieldValues.length > orders.size()) {
            throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments must be less "
                    + "than or equal to the number of orderBy() clauses.");
        }
        Query query = new Query(this);
        List<Object> values = new ArrayList<>();
        for (Object value : fieldValues) values.add(Values.normalize(value));
        query.startAfterValues = values;
        query.startAfterDocumentId = null;
        return query;
    }

    @NonNull
    public Query startAfter(@NonNull DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
        }
        Query query = new Query(this);
        List<Object> values = new ArrayList<>();
        for (Order order : effectiveOrders()) {
            Object[] found = Values.getPath(snapshot.rawData(), order.field);
            if (found == null) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for "
                        + "which the field '" + order.field + "' (used as the orderBy) does not exist.");
            }
            values.add(found[0]);
        }
        query.startAfterValues = values;
        query.startAfterDocumentId = snapshot.getId();
        return query;
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        checkLimitToLast();
        // Unlike the library, whose task completes later and can fail, this task is already
        // complete with the result and never fails.
        return Tasks.forResult(firestore.store.query(this));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        checkLimitToLast();
        return firestore.store.listen(this, listener);
    }

    /** The orderBy clauses, or the first inequality filter's field when there are none. */
    List<Order> effectiveOrders() {
        if (!orders.isEmpty()) return orders;
        for (Filter filter : filters) {
            if (filter.isInequality()) return Arrays.asList(new Order(filter.field, Direction.ASCENDING));
        }
        return orders;
    }

    private void checkLimitToLast() {
        if (limitToLast && orders.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
    }
}
