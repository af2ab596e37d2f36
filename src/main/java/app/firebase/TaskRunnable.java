/*
 * Each branch gives the three generic fields different roles, so a caller must pass payload,
 * callback and result in the order that branch casts them. Kind 0 answers through a
 * TaskCompletionSource, and kind 1 answers through a ResultReply list. Every other kind reports
 * through a bundle task's progress, completion or failure. Only the bundle branch reads a stream,
 * and it closes that stream however the load ends.
 */
package app.firebase;

import persistence.TransactionRunner;

import firestoreplugin.FirestoreBridge;
import firestoreplugin.NewerBundleCheck;
import firestoreplugin.PigeonFirestoreParams;
import firestoreplugin.ResultReply;

import firestoreapi.BundleProgress;
import firestoreapi.BundleTask;
import firestoreapi.CacheSettings;
import firestoreapi.ClientProvider;
import firestoreapi.IndexManager;
import firestoreapi.PersistentCache;

import localstore.DocumentStore;

import firebaseapp.FirebaseAppRequest;

import logging.Logger;

import bundle.BundleElement;
import bundle.BundleLoader;
import bundle.BundleMetadata;
import bundle.BundleReader;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.o_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * Runs one of three tasks chosen by kind: reading the crash collection setting,
 * changing the persistent cache index, or loading a Firestore bundle.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Kinds 0 and 1 select their own branches; any other value loads a bundle.
     */
    public final int kind;
    public final Object callback;
    public final Object result;
    public final Object payload;

    /**
     * The constructor takes payload first and kind last, which differs from the field order.
     */
    public TaskRunnable(Object payload, Object callback, Object result, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                final FirebaseAppRequest firebaseApp = (FirebaseAppRequest) this.result;
                final CrashlyticsPlugin crashlyticsPlugin = (CrashlyticsPlugin) this.payload;

                try {
                    AbstractMap pigeonReply = new CrashlyticsPlugin.ReplyMap();
                    firebaseApp.ensureAvailable();
                    // Only the default app gets the isCrashlyticsCollectionEnabled entry; for any
                    // other app the reply is sent without it.
                    if (firebaseApp.name.equals("[DEFAULT]")) {
                        pigeonReply.put("isCrashlyticsCollectionEnabled", CrashlyticsPlugin.isCollectionEnabled(crashlyticsPlugin, FirebaseAppRequest.getDefault()));
                    }
                    taskCompletionSource.setResult(pigeonReply);
                } catch (Exception e) {
                    // Exceptions from any step above, including ensureAvailable, fail the task
                    // instead of escaping run.
                    taskCompletionSource.setException(e);
                }
                return;
            }

            case 1: {
                final PigeonFirestoreParams.AppRef app = (PigeonFirestoreParams.AppRef) this.payload;
                final PigeonFirestoreParams.IndexRequest clearLevel = (PigeonFirestoreParams.IndexRequest) this.callback;
                final ResultReply result = (ResultReply) this.result;

                FirebaseFirestore firestore = FirestoreBridge.getFirestore(app);
                ClientProvider firestore2 = firestore.k;
                firestore2.ensureConfigured();

                // The index manager is created on first use and cached in m. When cache settings
                // are present, persistence counts as enabled only if they are a PersistentCache;
                // otherwise the flag c decides.
                if (firestore.m == null) {
                    FirebaseFirestoreSettings firestoreSettings = firestore.j;
                    CacheSettings persistenceCache = firestoreSettings.e;
                    boolean persistenceEnabled = false;
                    if (persistenceCache != null) {
                        persistenceEnabled = persistenceCache instanceof PersistentCache;
                    } else {
                        persistenceEnabled = firestoreSettings.c;
                    }

                    // When persistence is off, m stays null, so the next call repeats this check.
                    if (!persistenceEnabled && !(persistenceCache instanceof PersistentCache)) {
                    } else {
                        IndexManager persistentCacheIndexManager = new IndexManager();
                        persistentCacheIndexManager.clientProvider = firestore2;
                        firestore.m = persistentCacheIndexManager;
                    }
                }

                IndexManager persistentCacheIndexManager = firestore.m;
                if (persistentCacheIndexManager != null) {
                    // The ordinal of clearLevel picks the action: 0 passes true to client.c, 1
                    // passes false, and 2 calls e and then queues an o_2 with 1 on d. Each action
                    // holds the provider's lock and calls ensureConfigured before it touches
                    // client, and any other ordinal does nothing.
                    switch (clearLevel.ordinal()) {
                        case 0: {
                            ClientProvider enableProvider = persistentCacheIndexManager.clientProvider;
                            synchronized (enableProvider) {
                                enableProvider.ensureConfigured();
                                enableProvider.client.c(true);
                            }
                            break;
                        }
                        case 1: {
                            ClientProvider disableProvider = persistentCacheIndexManager.clientProvider;
                            synchronized (disableProvider) {
                                disableProvider.ensureConfigured();
                                disableProvider.client.c(false);
                            }
                            break;
                        }
                        case 2: {
                            ClientProvider deleteProvider = persistentCacheIndexManager.clientProvider;
                            synchronized (deleteProvider) {
                                deleteProvider.ensureConfigured();
                                FirestoreClient client = deleteProvider.client;
                                client.e();
                                client.d.a(new o_2(client, 1));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // Without a manager the request is still answered with a success reply; the
                    // only difference is this log line.
                    Log.d("FlutterFirestorePlugin", "`PersistentCacheIndexManager` is not available.");
                }

                result.getClass();
                ArrayList reply = result.values;
                // The reply is sent on every path through this branch, with null placed at the
                // front of the values list as the result.
                reply.add(0, null);
                result.reply.send(reply);
                return;
            }

            default:
                final BundleReader reader = (BundleReader) this.callback;
                final InputStream stream = reader.input;
                final BundleTask bundleCallback = (BundleTask) this.result;
                // The payload is a FirestoreClient here, and its sync engine i, together with that
                // engine's a, supplies the local store and its persistence runner.
                final SyncEngine fakeBundleFactory = ((FirestoreClient) this.payload).i;
                final DocumentStore localStore = fakeBundleFactory.a;
                final TransactionRunner asyncQueue = localStore.persistence;

                try {
                    BundleMetadata metadata = reader.metadata;
                    // Metadata is read once per reader. If it is not cached yet, the first element
                    // must be metadata, and bytesRead restarts at 0 so that later progress counts
                    // leave it out.
                    if (metadata == null) {
                        BundleElement element = reader.readNext();
                        if (!(element instanceof BundleMetadata)) {
                            reader.fail("Expected first element in bundle to be a metadata object");
                            throw null;
                        }

                        metadata = (BundleMetadata) element;
                        reader.metadata = metadata;
                        reader.bytesRead = 0L;
                    }

                    // When the check run through the persistence runner returns true, the load
                    // completes at once with full counts and nothing more is read.
                    boolean alreadyLoaded = (Boolean) asyncQueue.runForResult("Has newer bundle", new NewerBundleCheck(localStore, metadata));
                    if (!alreadyLoaded) {
                        Object initialProgress = BundleProgress.INITIAL;
                        // The first RUNNING progress reports zero documents and zero bytes against
                        // the totals in the metadata.
                        BundleProgress progress2 = new BundleProgress(0, metadata.totalDocuments, 0L, metadata.totalBytes, null, BundleProgress.TaskState.RUNNING);
                        bundleCallback.updateProgress(progress2);
                        BundleLoader documentKeys = new BundleLoader(localStore, metadata);
                        long lastBytesRead = 0L;

                        while (true) {
                            // The metadata check is repeated on each pass, so it is read again if
                            // the reader's cached copy has been cleared.
                            if (reader.metadata == null) {
                                BundleElement bundleElement = reader.readNext();
                                if (!(bundleElement instanceof BundleMetadata)) {
                                    reader.fail("Expected first element in bundle to be a metadata object");
                                    throw null;
                                }

                                reader.metadata = (BundleMetadata) bundleElement;
                                reader.bytesRead = 0L;
                            }

                            BundleElement bundleElement = reader.readNext();
                            // A null element ends the stream. The loader's changes go to b on the
                            // sync engine, the metadata is saved through DispatchTask kind 4, and
                            // completion reports both totals as fully loaded.
                            if (bundleElement == null) {
                                fakeBundleFactory.b(documentKeys.applyChanges(), null);
                                asyncQueue.run("Save bundle", new DispatchTask(4, localStore, metadata));
                                BundleProgress.TaskState taskState = BundleProgress.TaskState.SUCCESS;
                                progress2 = new BundleProgress(metadata.totalDocuments, metadata.totalDocuments, metadata.totalBytes, metadata.totalBytes, null, taskState);
                                bundleCallback.complete(progress2);
                                break;
                            }

                            long bytesRead = reader.bytesRead;
                            // Each element is charged the bytes read since the previous one, so
                            // 700 after 400 adds 300. When add returns null, no progress update is
                            // sent.
                            BundleProgress documentProgress = documentKeys.add(bundleElement, bytesRead - lastBytesRead);
                            if (documentProgress != null) {
                                bundleCallback.updateProgress(documentProgress);
                            }

                            lastBytesRead = bytesRead;
                        }
                    } else {
                        Object initialProgress = BundleProgress.INITIAL;
                        BundleProgress.TaskState taskState = BundleProgress.TaskState.SUCCESS;
                        BundleProgress progress2 = new BundleProgress(metadata.totalDocuments, metadata.totalDocuments, metadata.totalBytes, metadata.totalBytes, null, taskState);
                        bundleCallback.complete(progress2);
                    }
                } catch (Exception e) {
                    // Any failure is logged and reported to the bundle task as an INVALID_ARGUMENT
                    // error that wraps the cause.
                    Logger.warn("Firestore", "Loading bundle failed : %s", e);
                    FirebaseFirestoreException exception3 = new FirebaseFirestoreException("Bundle failed to load", FirebaseFirestoreException.Code.INVALID_ARGUMENT, e);
                    bundleCallback.fail(exception3);
                } finally {
                    try {
                        // The stream is closed however the load ended, and a close error is only
                        // logged so it cannot replace the load's result.
                        stream.close();
                    } catch (IOException closeError) {
                        Logger.warn("SyncEngine", "Exception while closing bundle", closeError);
                    }

                }

        }
    }
}
