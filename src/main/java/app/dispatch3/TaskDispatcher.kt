/*
 * Gathers unrelated callbacks into one class. kind picks the branch of the message handler g, and
 * target holds the object each method casts. apply builds a Firestore client under the lock
 * firestore.k. g reads positional arguments and answers with a list through result.c, either at
 * once or from a Task listener. The then overloads request an integrity token for a nonce and turn
 * a one-document lookup into a com.google.firebase.firestore.d_2. target and the arguments must
 * have the types each kind expects, or a ClassCastException is thrown.
 */
package app.dispatch3

import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

import java.util.UUID

class TaskDispatcher(val target: Any?, val kind: Int) : Bf.b_2.c_2, a8.l_2, Continuation<Any?, Any?>, g2.g_2.b_2, f2.k_2.a_2, SuccessContinuation<Any?, Any?>, r7.d_2 {
    override fun apply(proto: Any?): Any {
        val firestore = target as FirebaseFirestore
        val config = proto as a8.c_2
        // Everything is read under firestore.k, so databaseInfo and firestore.a.apply use the same
        // settings object fetched in this block.
        synchronized(firestore.k) {
            val settings = firestore.j
            val databaseInfo = com.google.firebase.firestore.core.h_2(firestore.c, firestore.d, settings.a, settings.b)
            return com.google.firebase.firestore.core.w_2(firestore.b, databaseInfo, firestore.e, firestore.f, config, firestore.l,
                firestore.a.apply(settings) as com.google.firebase.firestore.core.f_2)
        }
    }

    override fun d(elapsedRealtime: Long, s: f2.s_2) {
        x2.f_2.a(elapsedRealtime, s, (target as d3.B_2).b)
    }

    override fun g(securityKey: Any?, result: Bf.a_2) {
        when (kind) {
            0 -> {
                val wrapped = ArrayList<Any?>()
                val args = securityKey as ArrayList<*>
                val app = args[0] as AuthRequest.AppMessage
                val code = args[1] as String
                // Follows the same path as the zzb query in PigeonHandler but calls zza.
                // CodeActionListener forwards the outcome to CodeActionReply.
                val callback = CodeActionReply(wrapped, result)
                val auth = AuthPlugin.getAuth(app)
                com.google.android.gms.common.internal.q_2.f(code)
                val tenantId = auth.k
                auth.e.zza(auth.a, code, tenantId).addOnCompleteListener(CodeActionListener(callback, 0))
            }
            1 -> {
                val wrapped = ArrayList<Any?>()
                val app = (securityKey as ArrayList<*>)[0] as AuthRequest.AppMessage
                val callback = UserActionReply(wrapped, result)
                val user = UserHandler.getUser(app)
                if (user == null) {
                    callback.error(ErrorMapper.noCurrentUser())
                } else {
                    // The FirebaseAuth instance comes from the app returned by user.S0(), not from
                    // the app argument.
                    val instance = FirebaseAuth.getInstance(user.S0())
                    instance.e.zza(user, p7.r0_2(instance, user)).addOnCompleteListener(UserActionListener(callback, 1))
                }
            }
            2 -> {
                val wrapped = ArrayList<Any?>()
                val args = securityKey as ArrayList<*>
                val secretId = args[0] as String
                val code = args[1] as String
                // An unknown secretId yields null here, and that value is passed to q_2.i.
                val secret = SecretHandler.secrets.get(secretId) as p7.O_2?
                com.google.android.gms.common.internal.q_2.i(code)
                com.google.android.gms.common.internal.q_2.i(secret)
                // Built like the id-based assertion in PigeonHandler, but from a secret with a
                // null id. It is then stored and answered by a random UUID the same way.
                val assertion = p7.M_2(code, secret, null)
                val assertionId = UUID.randomUUID().toString()
                AssertionRegistry.assertions.put(assertionId, assertion)
                wrapped.add(0, assertionId)
                result.c(wrapped)
            }
            3 -> {
                val args = securityKey as List<*>
                val name = args[0] as String
                val callback: (Result<Any?>) -> Unit = { outcome -> result.c(listOf(outcome.getOrNull())) }
                val map = Lf.e_2.f(Lf.e_2.d(name).b())
                callback(Result.success(map))
            }
            4 -> {
                val wrapped = ArrayList<Any?>()
                val args = securityKey as ArrayList<*>
                val app = args[0] as Mf.n_2.f_2
                val request = args[1] as Mf.n_2.d_2
                val includeMetadata = args[2] as Boolean
                // args[3] is used as an index into Mf.n_2.h_2.values(), so an out-of-range value
                // throws ArrayIndexOutOfBoundsException.
                val behavior = Mf.n_2.h_2.values()[args[3] as Int]
                val bridge = target as Mf.FirestoreBridge
                Mf.FirestoreBridge.a(app)
                val document = Mf.FirestoreBridge.a(app).d(request.a)
                val source = Of.b_2.d(request.e)
                val timestampBehavior = Of.b_2.c(behavior)
                val handler = Nf.b_2()
                handler.b = document
                handler.c = if (includeMetadata) R7.E_2.INCLUDE else R7.E_2.EXCLUDE
                handler.d = source
                handler.e = timestampBehavior
                // The reply's first element is whatever bridge.d returns for this channel name and
                // the configured handler.
                wrapped.add(0, bridge.d("plugins.flutter.io/firebase_firestore/document", handler))
                result.c(wrapped)
            }
            7 -> {
                val store = target as Uf.a_2
                var wrapped: ArrayList<Any?> = ArrayList()
                val args = securityKey as ArrayList<*>
                val key = args[0] as String
                val value = args[1] as String
                try {
                    // commit writes synchronously, and its boolean is the reply. A throwable is
                    // replaced by the list from Uf.b_2.a.
                    wrapped.add(0, store.a.edit().putString(key, value).commit())
                } catch (error: Throwable) {
                    wrapped = Uf.b_2.a(error)
                }
                result.c(wrapped)
            }
            else -> {
                val backend = target as Uf.e_2
                val args = securityKey as List<*>
                val keys = args[0] as List<String>?
                val options = args[1] as SharedPreferencesPigeonOptions
                val wrapped: List<Any?> = try {
                    // A null key list is passed to backend.h as given. Errors take the same
                    // three-null or three-string form as PigeonHandler's setter.
                    listOf(backend.h(keys, options))
                } catch (error: Throwable) {
                    if (error is Uf.g_2) {
                        listOf(null, null, null)
                    } else {
                        listOf(error.javaClass.simpleName, error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
                    }
                }
                result.c(wrapped)
            }
        }
    }

    override fun h(it: r7.u_2): Any {
        return RemoteConfigRegistrar.a(target as r7.t_2, it)
    }

    override fun invoke(p1: Any?) {
        (p1 as c2.v_2.c_2).onAvailableCommandsChanged((target as j2.x_2).I)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(skipped: Any?): Task<Any?> {
        val nonce = skipped as o7.a_2
        val provider = target as o7.c_2
        // The project number in provider.a is widened to long, and the nonce's a field is sent
        // along with it.
        val request = IntegrityTokenRequest.builder().setCloudProjectNumber(provider.a.toLong()).setNonce(nonce.a).build()
        return provider.b.requestIntegrityToken(request) as Task<Any?>
    }

    override fun then(it: Task<Any?>): Any? {
        val reference = target as R7.P_2
        if (!it.isSuccessful) {
            // A failed lookup rethrows its exception, which fails the task this continuation
            // produces.
            throw it.exception!!
        }
        val documents = it.result as List<*>
        // Exactly one document is expected. Any other count is reported through Zf.o0_2.m and then
        // throws.
        if (documents.size != 1) {
            Zf.o0_2.m("Mismatch in docs returned from document lookup.")
            throw NullPointerException()
        }
        val document = documents[0] as W7.p_2
        // A document passing b() is wrapped together with itself, and one passing h() is wrapped
        // with null in its place. Any other document is reported and throws.
        if (document.b()) {
            return com.google.firebase.firestore.d_2(reference.b, document.a, document, false, false)
        }
        if (!document.h()) {
            Zf.o0_2.m("BatchGetDocumentsRequest returned unexpected document type: " + W7.p_2::class.java.canonicalName)
            throw NullPointerException()
        }
        return com.google.firebase.firestore.d_2(reference.b, document.a, null, false, false)
    }
}
