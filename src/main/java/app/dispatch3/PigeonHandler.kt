/*
 * Implements several callback interfaces in one class. The kind field selects which branch a
 * shared method runs, and target holds the object that branch casts and uses. The message handler
 * g reads positional arguments from a list and answers through reply.c, either at once or later
 * from a Task completion listener. get either reads a provided value or runs an index backfill
 * loop, invoke forwards player state or a video size to a listener, and then maps a finished Task.
 * Every branch assumes target and its arguments have the types its kind expects.
 */
package app.dispatch3

import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

import java.util.Collections
import java.util.UUID

class PigeonHandler(val target: Any?, val kind: Int) : Bf.b_2.c_2, Continuation<Any?, Any?>, Eg.a_2, a8.p_2, i4.a_2, f2.k_2.a_2, g8.a_2.a_3 {
    /**
     * The secondary constructor ignores eventTime and fixes kind to 13, so invoke takes its else
     * branch and delivers videoSize.
     */
    constructor(eventTime: k2.b_2.a_2, videoSize: c2.F_2) : this(videoSize, 13)

    /**
     * Reports to target's error method with the error's toString as code, b() as description and
     * no details.
     */
    override fun b(error: i4.b_2) {
        val code = error.toString()
        val description = error.b()
        (this.target as Bf.k_2).error(code, description, null)
    }

    override fun d(bridge: g8.b_2) {
        (bridge.get() as t8.a_2).a(this.target as u7.d_2)
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun g(message: Any?, reply: Bf.a_2) {
        when (kind) {
            0 -> {
                // code is passed to q_2.f before use. zzb is then called with auth.a, code and the
                // tenant id auth.k, and CodeQueryListener hands the outcome to CodeQueryReply,
                // which answers through reply.
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AuthRequest.AppMessage
                val code = args[1] as String
                val callback = CodeQueryReply(wrapped, reply)
                val auth = AuthPlugin.getAuth(app)
                com.google.android.gms.common.internal.q_2.f(code)
                val tenantId = auth.k
                auth.e.zzb(auth.a, code, tenantId).addOnCompleteListener(CodeQueryListener(callback, 0))
            }
            1 -> {
                val wrapped = ArrayList<Any?>()
                val app = (message as ArrayList<*>)[0] as AuthRequest.AppMessage
                val callback = UserRefreshReply(wrapped, reply)
                val user = UserHandler.getUser(app)
                // When UserHandler.getUser returns null, the noCurrentUser error is sent at once
                // and no task is started.
                if (user == null) {
                    callback.error(ErrorMapper.noCurrentUser())
                } else {
                    user.R0().addOnCompleteListener(Gf.TaskResultListener(1, callback, user))
                }
            }
            2 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val id = args[0] as String
                val code = args[1] as String
                com.google.android.gms.common.internal.q_2.i(code)
                com.google.android.gms.common.internal.q_2.i(id)
                // The assertion built from code and id is stored under a fresh random UUID in
                // AssertionRegistry.assertions. The reply carries only that id string, which later
                // calls use to refer to the assertion.
                val assertion = p7.M_2(code, null, id)
                val assertionId = UUID.randomUUID().toString()
                AssertionRegistry.assertions.put(assertionId, assertion)
                wrapped.add(0, assertionId)
                reply.c(wrapped)
            }
            3 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val appName = args[0] as String
                val enabled = args[1] as Boolean?
                val callback = Jf.h_2(wrapped, reply)
                // appName, enabled and source are handed to Gf.D_2 on cachedThreadPool. The reply
                // is sent only when source's task completes, through AppTaskListener, so g returns
                // before the work is done.
                val source = TaskCompletionSource<Any?>()
                FlutterFirebasePlugin.cachedThreadPool.execute(Gf.D_2(appName, enabled, source, 1))
                source.task.addOnCompleteListener(AppTaskListener(callback, 2))
            }
            4 -> {
                val args = message as List<*>
                val name = args[0] as String
                // The reply is a one-element list holding the map. getOrNull would put null there
                // for a failed Result, but only a success is passed here.
                val callback: (Result<Any?>) -> Unit = { outcome -> reply.c(listOf(outcome.getOrNull())) }
                val map = Lf.e_2.b(Lf.e_2.d(name))
                callback(Result.success(map))
            }
            8 -> {
                val store = target as Uf.a_2
                var wrapped: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val key = args[0] as String
                val values = args[1] as List<*>?
                try {
                    // The list is encoded by store.b.a and saved as one string behind a fixed
                    // prefix. The reply carries commit's boolean, or Uf.b_2.a's error list if
                    // anything throws.
                    wrapped.add(0, store.a.edit()
                        .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + store.b.a(values)).commit())
                } catch (error: Throwable) {
                    wrapped = Uf.b_2.a(error)
                }
                reply.c(wrapped)
            }
            else -> {
                val backend = target as Uf.e_2
                val args = message as List<*>
                val key = args[0] as String
                val value = args[1] as String
                val options = args[2] as SharedPreferencesPigeonOptions
                val wrapped: List<Any?> = try {
                    backend.g(key, value, options)
                    listOf(null)
                } catch (error: Throwable) {
                    // A Uf.g_2 is answered with three nulls. Any other throwable becomes its class
                    // name, its message, and one string holding the cause and stack trace.
                    if (error is Uf.g_2) {
                        listOf(null, null, null)
                    } else {
                        listOf(error.javaClass.simpleName, error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
                    }
                }
                reply.c(wrapped)
            }
        }
    }

    override fun get(): Any? {
        when (kind) {
            7 -> {
                // Kind 7 only reads field a of the object supplied by target's provider.
                return ((this.target as Kb.j).get() as kb.l_2).a
            }
            else -> {
                // Backfills index entries collection group by collection group until the document budget is spent.
                val backfiller = this.target as V7.g_2
                // backfiller.c's b field is read again for each collection group, and backfiller.d
                // supplies the documents view.
                val scheduler = backfiller.c
                val indexManager = (scheduler.b as V7.v_2).b
                // processed ends the loop as soon as g() returns a group already handled this
                // call, so each group is backfilled at most once even if g() keeps returning it.
                val processed = HashSet<String>()
                // remaining starts at the budget backfiller.e and drops by the number of changed
                // documents per group. The return value limit - remaining is the count processed:
                // a budget of 50 with 30 changes leaves 20 and returns 30.
                var remaining = backfiller.e
                val limit = remaining
                while (remaining > 0) {
                    val collectionGroup = indexManager.g()
                    if (collectionGroup == null || processed.contains(collectionGroup)) {
                        break
                    }
                    a8.n_2.a("IndexBackfiller", "Processing collection: %s", collectionGroup)
                    val groupIndexManager = (scheduler.b as V7.v_2).b
                    val documentsView = (backfiller.d.b as V7.v_2).f
                    val existingOffset = groupIndexManager.l(collectionGroup)
                    val documents = documentsView.a.e(collectionGroup, existingOffset, remaining)
                    // Overlays are read only if budget is left after the documents, capped at that
                    // leftover and starting at the stored offset's batch id. For example, 50
                    // remaining and 45 documents ask for at most 5 overlays.
                    val overlays = if (remaining - documents.size > 0) {
                        val fromBatchId = existingOffset.e
                        val count = remaining - documents.size
                        documentsView.c.b(fromBatchId, count, collectionGroup)
                    } else {
                        HashMap<W7.j, X7.k_2>()
                    }
                    var largestBatchId = -1
                    // Keys that only an overlay names are added: loaded from the view when the
                    // overlay is X7.l_2, otherwise created with W7.p_2.n. largestBatchId ends as
                    // the highest overlay batch id, or -1 when there are none.
                    for (overlay in overlays.values) {
                        if (!documents.containsKey(overlay.b().a)) {
                            val key = overlay.b().a
                            val sameKey = overlay.b().a
                            documents.put(key, if (overlay.b() is X7.l_2) documentsView.a.d(sameKey) else W7.p_2.n(sameKey))
                        }
                        largestBatchId = Math.max(largestBatchId, overlay.a())
                    }
                    documentsView.f(overlays, documents.keys)
                    val localDocuments = V7.i_2.a(largestBatchId, documentsView.a(documents, overlays, Collections.EMPTY_SET))
                    val changes: H7.c_2<W7.j, W7.g_2> = localDocuments.b
                    groupIndexManager.n(changes)
                    val iterator = changes.iterator()
                    // Starting from the stored offset means the new read time and document part
                    // never move below it. The batch id likewise keeps the larger of the computed
                    // value and the stored one.
                    var maxOffset = existingOffset
                    while (iterator.hasNext()) {
                        val candidate = W7.n_2.a_2.c(iterator.next().value)
                        if (candidate.compareTo(maxOffset) > 0) {
                            maxOffset = candidate
                        }
                    }
                    val logArgs = arrayOfNulls<Any>(1)
                    val readTime = maxOffset.c
                    val batchId = existingOffset.e
                    val max = Math.max(localDocuments.a, batchId)
                    val newOffset = W7.b_2(readTime, maxOffset.d, max)
                    logArgs[0] = newOffset
                    a8.n_2.a("IndexBackfiller", "Updating offset: %s", *logArgs)
                    groupIndexManager.m(collectionGroup, newOffset)
                    remaining -= changes.size()
                    processed.add(collectionGroup)
                }
                return limit - remaining
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            12 -> {
                val listener = p1 as c2.v_2.c_2
                val playbackInfo = target as j2.P_2
                // Passes fields l and m of playbackInfo to onPlayWhenReadyChanged.
                listener.onPlayWhenReadyChanged(playbackInfo.l, playbackInfo.m)
                return
            }
            else -> {
                val listener = p1 as k2.b_2
                val videoSize = target as c2.F_2
                listener.onVideoSizeChanged(videoSize)
                videoSize.a
                return
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            6 -> {
                val firestore = target as FirebaseFirestore
                val result = task.result as com.google.firebase.firestore.core.H_2?
                if (result != null) com.google.firebase.firestore.h_2(result, firestore) else null
            }
            else -> {
                if (task.isSuccessful) {
                    val report = task.result as x7.v_2
                    val logger = u7.f_2.a
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c())
                    val file = report.b()
                    // Once enqueuing succeeds the report file is deleted. A failed delete is only
                    // logged, and the result is still true.
                    val deleted = file.delete()
                    if (deleted) {
                        logger.b("Deleted report file: " + file.path)
                    } else {
                        logger.e("Crashlytics could not delete report file: " + file.path, null as Throwable?)
                    }
                    return true
                }
                // An unsuccessful task returns false with a warning instead of throwing, so the
                // next step always receives a boolean.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                return false
            }
        }
    }
}
