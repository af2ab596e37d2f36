/*
 * Runs one job when run() executes, chosen from eleven numbered cases and a fallback, each casting
 * id1 and id2 to the types it needs. Cases 0 and 1 build or await app-level results and report
 * them through a TaskCompletionSource or a CoreReply. Case 3 applies local view changes to a
 * document store's reference indexes and target records. Case 8 reacts to a new credential in a
 * Firestore client. The remaining cases forward one value to a job service, listener, controller,
 * event sink or tracker. Nothing is kept between runs, since all input comes from the two
 * payloads.
 */
package app.dispatch3

import android.app.job.JobParameters
import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import appcore.AppInstance
import assertions.Check
import authmodel.AuthUser
import collection.SortedKeySet
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestoreException
import coreplugin.AppLookup
import coreplugin.CoreMessages
import coreplugin.CoreReply
import credentials.UserIdentity
import errorreplies.ReplyErrors
import eventbus.EventForwarder
import eventdata.EventPayload
import feature.ItemController
import featuredata.ItemState
import futures.BaseFuture
import futures.SettableResult
import local.DocReference
import local.LocalDocumentStore
import local.LocalStoreTask
import local.LocalViewChange
import local.TargetRecord
import logging.DebugLog
import model.DocKey
import playback.PositionSource
import playbackevents.ValueListener
import playbacksession.SessionHandle
import streamevents.EventRelay
import tasks.IndexTask
import work.ForegroundTask
import java.util.Arrays

/** Runs one of several unrelated tasks, selected by [id3]. */
class DispatchRunnable(
    val id3: Int,
    val id1: Any?,
    val id2: Any?,
    ) : Runnable {

    override fun run() {
        when (id3) {
            10 -> {
                val jobService = id1 as JobInfoSchedulerService
                val params = id2 as JobParameters
                // Passing false to jobFinished tells the scheduler this job does not need to be
                // rescheduled.
                jobService.jobFinished(params, false)
            }
            9 -> {
                // The value is read when the runnable runs, not when it was created.
                val value = (id1 as PositionSource).currentValue()
                (id2 as ValueListener).onValue(value)
            }
            8 -> {
                val client = id1 as com.google.firebase.firestore.core.w_2
                // Check.state stops this case unless client.i has been set. The steps below read
                // it with no further null checks.
                Check.state("SyncEngine not yet initialized", client.i != null)
                val credential = id2 as UserIdentity
                DebugLog.debug("FirestoreClient", "Credential changed. Current user: %s", credential.id)
                val s = client.i
                // b is true when the credential is unchanged. Failing the waiters and switching
                // the store happen only when it differs. The stream restart below depends only on
                // networkEnabled.
                val b = s.l.equals(credential)
                s.l = credential
                if (!b) {
                    // Fail every pending-writes waiter, each with its own exception
                    val map = s.j_2
                    for (list in map.values) {
                        for (taskCompletionSource in list as List<TaskCompletionSource<*>>) {
                            taskCompletionSource.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED,
                                )
                            )
                        }
                    }
                    // The map is cleared after the loop, so each waiter is failed once and none
                    // remain afterwards.
                    map.clear()
                    val store: LocalDocumentStore = s.a
                    // k is read before switchUser and k2 after the two start transactions, so the
                    // key set below covers batches from both sides of the switch.
                    val k = store.mutationQueue.allBatches()
                    store.switchUser(credential)
                    store.persistence.runInTransaction("Start IndexManager", IndexTask(store, 1))
                    store.persistence.runInTransaction("Start MutationQueue", LocalStoreTask(store, 0))
                    val k2 = store.mutationQueue.allBatches()
                    // Keys touched by the batches of both the old and the new user
                    var keys: SortedKeySet<DocKey> = DocKey.emptyKeySet
                    for (list2 in Arrays.asList(k, k2)) {
                        for (batch in list2) {
                            for (write in batch.writes) {
                                // insert returns a new set that must be reassigned. A key written
                                // in both lists still appears only once.
                                keys = keys.insert(write.key)
                            }
                        }
                    }
                    s.b(store.documents.lookup(keys), null)
                }
                val s2 = s.b
                if (s2.networkEnabled) {
                    DebugLog.debug("RemoteStore", "Restarting streams for new credential.")
                    // The restart runs in this order: mark the network off, close the streams, set
                    // the online state to UNKNOWN, reset the write stream and then the watch
                    // stream, and reopen.
                    s2.networkEnabled = false
                    s2.closeStreams()
                    s2.onlineTracker.setState(com.google.firebase.firestore.core.F_2.UNKNOWN)
                    s2.writeStream.reset()
                    s2.watchStream.reset()
                    s2.openStreams()
                }
            }
            7 -> {
                val operation = id1 as androidx.fragment.app.P_2.c_2
                val effect = id2 as androidx.fragment.app.d_2.g_2
                if (FragmentManager.L(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation has completed"
                    )
                }
                operation.c(effect)
            }
            6 -> {
                (id1 as ItemController).bind(id2 as ItemState)
            }
            5 -> {
                val forwarder = id1 as EventForwarder
                forwarder.forward(id2 as EventPayload)
            }
            4 -> {
                val updater = id1 as ForegroundTask
                val future = id2 as SettableResult
                // If the worker's own result future is already cancelled, the foreground-info
                // future is cancelled too instead of being linked to getForegroundInfoAsync.
                if (updater.resultFuture.value !is BaseFuture.Cancelled) {
                    future.setFuture(updater.worker.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            3 -> {
                val localStore = id1 as LocalDocumentStore
                val changes: ArrayList<LocalViewChange> = id2 as ArrayList<LocalViewChange>
                // For each change, added keys gain a reference to its target, and removed keys are
                // reported to the reference tracker and then dropped. Changes not served from
                // cache also advance the target's record.
                for (change: LocalViewChange in changes) {
                    val targetId = change.targetId
                    val added: SortedKeySet<DocKey> = change.added
                    val references = localStore.referenceSet
                    for (key in added) {
                        val reference = DocReference(
                            key, targetId,
                        )
                        // keyIndex and targetIndex are replaced with new sets on each insert or
                        // remove. Both must receive the same reference so they stay in step.
                        references.keyIndex = (references.keyIndex as SortedKeySet<DocReference>).insert(reference)
                        references.targetIndex = (references.targetIndex as SortedKeySet<DocReference>).insert(reference)
                    }
                    val removed: SortedKeySet<DocKey> = change.removed
                    for (key2 in removed) {
                        // Every removed key reaches the reference tracker before any reference is
                        // dropped from the two indexes.
                        localStore.persistence.referenceTracker().removeReference(key2)
                    }
                    for (key3 in removed) {
                        val reference = DocReference(
                            key3, targetId,
                        )
                        references.keyIndex = (references.keyIndex as SortedKeySet<DocReference>).remove(reference)
                        references.targetIndex = (references.targetIndex as SortedKeySet<DocReference>).remove(reference)
                    }
                    if (!change.fromCache) {
                        val sparseArray: SparseArray<TargetRecord> = localStore.targets
                        // The target must already be in the targets array; an unknown targetId
                        // fails the check below.
                        val targetData = sparseArray[targetId]
                        Check.state(
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetData != null,
                            targetId,
                        )
                        val snapshotVersion = targetData.snapshotVersion
                        val sequenceNumber = targetData.sequenceNumber
                        val purpose = targetData.purpose
                        val target = targetData.target
                        val recordTargetId = targetData.targetId
                        val resumeToken = targetData.resumeToken
                        val expectedCount = targetData.expectedCount
                        // snapshotVersion fills both the fifth and sixth arguments, so the version
                        // named in the check message takes the target's current snapshot version.
                        // Every other field is copied unchanged.
                        val updated = TargetRecord(
                            target, recordTargetId, sequenceNumber, purpose,
                            snapshotVersion, snapshotVersion, resumeToken, expectedCount,
                        )
                        sparseArray.put(targetId, updated)
                        // The SparseArray always gets the new record. The target cache is written
                        // only when shouldPersist approves the old and new pair.
                        if (LocalDocumentStore.shouldPersist(targetData, updated, null)) {
                            localStore.targetCache.update(updated)
                        }
                    }
                }
            }
            2 -> {
                (id1 as EventRelay).sink.push(id2 as HashMap<String?, Any?>)
            }
            1 -> {
                val request = id1 as CoreMessages.AppRequest
                val reply = id2 as CoreReply
                try {
                    // Tasks.await blocks until the lookup's task finishes and throws if called on
                    // the main thread. A failed task surfaces as an exception and reaches
                    // ReplyErrors.report. On success the reply's values are sent with null at
                    // index 0.
                    Tasks.await(AppLookup.find(request).execute())
                    val values = reply.values
                    values.add(0, null)
                    reply.callback.send(values)
                } catch (e: Exception) {
                    ReplyErrors.report(reply, e)
                }
            }
            0 -> {
                val app = id1 as AppInstance
                val completer = id2 as TaskCompletionSource<Any?>
                var currentUser: AuthMessages.UserDetails? = null
                try {
                    // Keys are added only when they have values. With no language and no signed-in
                    // user, the completer gets an empty map.
                    val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
                    val instance: FirebaseAuth = FirebaseAuth.getInstance(app)
                    val firebaseUser: AuthUser? = instance.f
                    val language: String? = instance.e()
                    if (firebaseUser != null) {
                        currentUser = AuthParsers.parseUser(firebaseUser)
                    }
                    if (language != null) {
                        hashMap["APP_LANGUAGE_CODE"] = language
                    }
                    if (currentUser != null) {
                        hashMap["APP_CURRENT_USER"] = AuthParsers.toList(currentUser)
                    }
                    completer.setResult(hashMap)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            else -> {
                // Fallback: id2 must be a String, handed to the tracker reached through the
                // handle's listener.
                val handle = id1 as SessionHandle
                handle.listener.`this$0`.tracker.update(id2 as String)
            }
        }
    }
}
