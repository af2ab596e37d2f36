/*
 * Runs one of four unrelated background jobs chosen by the kind given to the constructor, casting
 * the three other constructor arguments to whatever that job needs. Kind 0 turns a map into string
 * key values, stores it through a KeyValueStore and completes a TaskCompletionSource. Kind 1
 * applies field updates through FirestoreBridge for a path and answers over a reply channel. Kind
 * 2 hands out a target id and registers a listen target record. Every other kind strips JavaScript
 * interfaces from a web view and reports an insecure request. Jobs 0 and 1 block in Tasks.await,
 * which refuses to run on the main thread.
 */
package app.firestore.tasks;

import pigeon.FirestoreBridge;
import pigeon.PigeonFirestoreParams;
import pigeon.ReplyCallback;

import localstore.TargetAllocator;
import localstore.TargetPurpose;
import localstore.TargetRecord;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.core.M_2;
import com.google.firebase.firestore.core.N_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import fields.DocumentFieldPath;
import keys.KeyValueStore;
import keys.KeyValues;
import keys.StoreTask;
import reporting.PigeonErrorReporter;
import weberrors.WebError;
import weberrors.WebErrorType;
import webview.SecureWebView;

public final class FirestoreTask implements Runnable {
    /**
     * Selects the branch of run: 0, 1 and 2 have their own jobs, and any other value falls to the
     * web view case.
     */
    public final int kind;
    /**
     * subject, argument and extra have no fixed type. run casts each according to kind, so a
     * mismatch throws ClassCastException when run executes, not at construction.
     */
    public final Object subject;
    public final Object argument;
    public final Object extra;

    public FirestoreTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.subject = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        PigeonFirestoreParams.FirestoreApp app;
        PigeonFirestoreParams.DocumentUpdate update;
        ReplyCallback reply;
        c_2 document;
        Map values;
        int i = this.kind;
        switch (i) {
            case 0:
                int intValue;
                values = (Map) this.subject;
                KeyValueStore keyStore = (KeyValueStore) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                try {
                    KeyValues.Builder builder = new KeyValues.Builder();
                    builder.values = new HashMap();
                    // Each value is turned into a string: Integer 7 and Long 7 both become "7",
                    // Double 1.5 becomes "1.5", and null is kept as null. Values of any other type
                    // are dropped without error.
                    Iterator<Map.Entry> keyIterator = ((Set<Map.Entry>) values.entrySet()).iterator();
                    while (keyIterator.hasNext()) {
                        Map.Entry entry = keyIterator.next();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof String) {
                            builder.values.put(key, (String) value);

                        } else {
                            if (value instanceof Long) {
                                builder.values.put(key, Long.toString(((Long) value).longValue()));
                            } else {
                                if (value instanceof Integer) {
                                    builder.values.put(key, Long.toString((long) ((Integer) value).intValue()));
                                } else {
                                    if (value instanceof Double) {
                                        builder.values.put(key, Double.toString(((Double) value).doubleValue()));
                                    } else {
                                        if (value == null) {
                                            builder.values.put(key, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    intValue = 0;
                    KeyValues keyValues = new KeyValues(builder);
                    StoreTask task = new StoreTask(intValue, keyStore, keyValues);
                    // Tasks.call runs the store write on the store's executor. Tasks.await blocks
                    // this thread until the write finishes and rethrows its failure, so the catch
                    // below reports it.
                    Tasks.await(Tasks.call(keyStore.executor, task));
                    taskCompletionSource.setResult(null);
                } catch (Exception exception) {
                    // Any failure, including a ClassCastException from a non-String key, completes
                    // the task exceptionally instead of escaping run.
                    taskCompletionSource.setException(exception);
                }
                return;
            default:
                switch (i) {
                    case 1:
                        app = (PigeonFirestoreParams.FirestoreApp) this.subject;
                        update = (PigeonFirestoreParams.DocumentUpdate) this.argument;
                        reply = (ReplyCallback) this.extra;
                        try {
                            document = FirestoreBridge.firestore(app).d(update.path);
                            Map<?, ?> data = (Map<?, ?>) update.data;
                            // Null data throws NullPointerException here, which the catch below
                            // turns into an error report.
                            Objects.requireNonNull(data);
                            Map<?, ?> fields = (Map) data;
                            HashMap hashMap = new HashMap();
                            Iterator objectIterator = ((Set) fields.keySet()).iterator();
                            while (objectIterator.hasNext()) {
                                Object key = objectIterator.next();
                                // Keys may be Strings, parsed with DocumentFieldPath.parse, or
                                // DocumentFieldPath values. Any other key type aborts the whole
                                // update before anything is sent.
                                if (key instanceof String) {
                                    hashMap.put(DocumentFieldPath.parse((String) key), fields.get(key));
                                } else if (key instanceof DocumentFieldPath) {
                                    hashMap.put((DocumentFieldPath) key, fields.get(key));
                                } else {
                                    throw new IllegalArgumentException("Invalid key type in update data. Supported types are String and FieldPath.");
                                }
                            }

                            // The first field/value pair is passed separately, the rest as alternating varargs.
                            DocumentFieldPath firstPath = (DocumentFieldPath) hashMap.keySet().iterator().next();
                            // With empty data the iterator's next throws NoSuchElementException,
                            // so an empty update is reported as an error. The pair treated as
                            // first is whichever the HashMap yields first, not the first in the
                            // incoming data.
                            Object firstValue = hashMap.get(firstPath);
                            // Every other entry is appended as path then value, so with three
                            // fields this list ends up holding four items.
                            ArrayList arrayList = new ArrayList();
                            Iterator objectIterator2 = ((Set) hashMap.keySet()).iterator();
                            while (objectIterator2.hasNext()) {
                                DocumentFieldPath path = (DocumentFieldPath) objectIterator2.next();
                                if (!path.equals(firstPath)) {
                                    arrayList.add(path);
                                    arrayList.add(hashMap.get(path));
                                }
                            }

                            // The returned task is awaited, so the reply is sent only after it
                            // completes. A failure skips the reply and goes to the error reporter.
                            Void unused = Tasks.await(document.f(firstPath, firstValue, arrayList.toArray()));
                            ArrayList results = reply.results;
                            // A null is inserted at the front of the reply's results list,
                            // shifting any existing entries right, and the list is sent as it is.
                            results.add(0, null);
                            reply.channel.send(results);
                        } catch (Exception exception2) {
                            PigeonErrorReporter.reportError(reply, exception2);
                        }
                        return;
                    case 2:
                        TargetAllocator allocator = (TargetAllocator) this.subject;
                        N_2 idGenerator = allocator.idGenerator;
                        // The current counter value becomes this target's id and the counter
                        // advances by 2: if it holds 4, this allocation gets 4 and the next one
                        // gets 6.
                        int nextQueryId = idGenerator.a;
                        idGenerator.a = nextQueryId + 2;
                        TargetAllocator.Allocation allocation = (TargetAllocator.Allocation) this.argument;
                        allocation.targetId = nextQueryId;
                        long lastRemoteSnapshotVersion = allocator.persistence.sequencer().currentSequenceNumber();
                        TargetPurpose purpose = TargetPurpose.LISTEN;
                        M_2 query = (M_2) this.extra;
                        // The record is kept on the allocation for the caller and also added to
                        // the allocator's target store.
                        TargetRecord record = allocation.record = new TargetRecord(query, nextQueryId, lastRemoteSnapshotVersion, purpose);
                        allocator.targetStore.add(record);
                        return;
                    default:
                        // Both JavaScript interfaces are removed from the web view before the
                        // owner's onError callback receives an INSECURE_HTTP_REQUEST_ERROR naming
                        // the requested Uri.
                        SecureWebView secureView = (SecureWebView) this.subject;
                        secureView.view.removeJavascriptInterface("JSInterface");
                        secureView.view.removeJavascriptInterface("JSDI");
                        ((SecureWebView.Client) this.argument).owner.onError.invoke(new WebError(WebErrorType.INSECURE_HTTP_REQUEST_ERROR, "Insecure resource " + ((Uri) this.extra) + " requested"));
                        return;
            }
        }
    }
}
