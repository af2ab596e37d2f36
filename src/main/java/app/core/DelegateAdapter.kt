/*
 * Adapts one stored object to several callback and provider interfaces. Each method casts the
 * delegate to the type it needs, so only the methods that match the constructor used can run
 * without a ClassCastException. The WebView factory methods forward to a
 * WebViewProviderFactoryBoundaryInterface and pass each result through Pi.a_2.a. The S0_2 methods
 * change that client's fields while holding its lock r. The flow methods read and conditionally
 * replace a u0_2 state. The rest resume a coroutine continuation, run queued G5.k_2 entries, build
 * a g5.u_2, or continue a Task.
 */
package app.core

import B.A0_2
import D3.Y_2
import H1.U_2
import H1.e_2
import H1.j0_2
import H1.u0_2
import H1.x0_2

import android.content.Context
import android.os.Bundle
import android.webkit.WebView

import com.google.android.gms.common.api.internal.S0_2
import com.google.android.gms.common.api.internal.k0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

import java.util.Collections
import java.util.Objects

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

// Wraps a single delegate whose type depends on the constructor that was used.
@Suppress("UNCHECKED_CAST")
class DelegateAdapter : Y_2, bj.d_2<Any?>, k0_2, b5.b_2<Any?>, Continuation<Any?, Any?> {
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(holder: G5.a_2) {
        Objects.requireNonNull(holder)
        delegate = holder
    }

    constructor(client: S0_2) {
        Objects.requireNonNull(client)
        delegate = client
    }

    /**
     * Kinds 6 and 7 pick fixed delegates, and a kind-7 list with capacity 2 is what addSpread
     * expects. Any other value passes x0_2.b to jh.d0_2.a, and updateState treats a current value
     * equal to x0_2.b as replaceable.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            6 -> oe.g_2()
            7 -> ArrayList<Any?>(2)
            else -> jh.d0_2.a(x0_2.b)
        }
    }

    override fun a(): Array<String> =
        (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    // Appends the elements of an array, collection, iterable or iterator to the wrapped list.
    fun addSpread(spread: Any?) {
        // A null argument adds nothing, and the delegate must be an ArrayList, such as the one
        // from the kind-7 constructor.
        if (spread != null) {
            val list = delegate as ArrayList<Any?>
            // Branch order matters: a Collection is also Iterable, so it takes the bulk addAll
            // path. An argument that is none of the four kinds throws.
            when (spread) {
                is Array<*> -> if (spread.isNotEmpty()) {
                    // Reserving capacity once before Collections.addAll avoids repeated growth,
                    // and an empty array skips both steps.
                    list.ensureCapacity(list.size + spread.size)
                    Collections.addAll(list, *spread)
                }
                is Collection<*> -> list.addAll(spread)
                is Iterable<*> -> for (element in spread) { list.add(element) }
                is Iterator<*> -> while (spread.hasNext()) { list.add(spread.next()) }
                else -> throw UnsupportedOperationException("Don't know how to spread " + spread.javaClass)
            }
        }
    }

    /**
     * Reads the value once without retrying, and throws ClassCastException if it is not a u0_2.
     */
    fun currentState(): u0_2 =
        (delegate as jh.c0_2<Any?>).value as u0_2

    /**
     * Each factory getter calls the same-named method on the delegate and wraps the result with
     * Pi.a_2.a, passing the interface class the caller gets back.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        Pi.a_2.a(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        )

    /**
     * Stores the result in client.p and then calls client.l() while holding client.r. The finally
     * block releases the lock even if l() throws.
     */
    override fun d(result: w5.b_2) {
        val client = delegate as S0_2
        client.r.lock()
        try {
            client.p = result
            client.l()
        } finally {
            client.r.unlock()
        }
    }

    /**
     * Sets holder.a before calling e() on each queued G5.k_2, so the value is already in place
     * when they run. Afterwards holder.c is cleared and holder.b nulled, so an entry runs at most
     * once per call.
     */
    fun deliver(value: G5.c_2) {
        val holder = delegate as G5.a_2
        holder.a = value
        val iterator = holder.c.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as G5.k_2).e()
        }
        holder.c.clear()
        holder.b = null
    }

    /**
     * Works like d but always stores w5.b_2.e, and the bundle is ignored.
     */
    override fun f(bundle: Bundle?) {
        val client = delegate as S0_2
        client.r.lock()
        try {
            client.p = w5.b_2.e
            client.l()
        } finally {
            client.r.unlock()
        }
    }

    // Replaces an uninitialized or failed state, or an older data state; a final state is kept.
    fun updateState(newState: u0_2) {
        // A continue in a do-while jumps to the loop condition, so a kept state is passed as
        // flow.a(current, current) and a replacement as flow.a(current, newState). The value is
        // reread while flow.a returns false. Example: if current is an e_2 with a = 3, newState.a
        // = 3 keeps it and newState.a = 4 replaces it.
        do {
            val flow = delegate as jh.c0_2<Any?>
            val current = flow.value
            var updated = current as u0_2
            if (!(updated is j0_2 || updated == x0_2.b)) {
                if (updated !is e_2) {
                    if (updated !is U_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    continue
                }
                if (newState.a <= updated.a) {
                    continue
                }
            }
            updated = newState
        } while (!flow.a(current, updated))
    }

    /**
     * Builds a new g5.u_2 on every call from the Context in the A0_2 delegate's b field, the fixed
     * name string and the version in g5.u_2.d.
     */
    override fun get(): Any? {
        val context = (delegate as A0_2).b as Context
        val version: Int = g5.u_2.d
        return g5.u_2(context, "com.google.android.datatransport.events", version)
    }

    override fun getProxyController(): ProxyControllerBoundaryInterface =
        Pi.a_2.a(
            ProxyControllerBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getProxyController()
        )

    override fun getStatics(): StaticsBoundaryInterface =
        Pi.a_2.a(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        )

    override fun getTracingController(): TracingControllerBoundaryInterface =
        Pi.a_2.a(
            TracingControllerBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getTracingController()
        )

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        Pi.a_2.a(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        )

    /**
     * Alternates on client.q, all under client.r. When q is false, the call sets it and reports
     * the cause to client.d. The next call clears it, forwards cause and flag to client.b.i, and
     * resets p and o to null.
     */
    override fun i(cause: Int, flag: Boolean) {
        val client = delegate as S0_2
        client.r.lock()
        try {
            if (client.q) {
                client.q = false
                client.b.i(cause, flag)
                client.p = null
                client.o = null
            } else {
                client.q = true
                client.d.onConnectionSuspended(cause)
            }
        } finally {
            client.r.unlock()
        }
    }

    /**
     * Resumes the stored continuation with the throwable as a failure.
     */
    override fun onFailure(call: bj.b_2<Any?>, e: Throwable) {
        (delegate as gh.k_2<Any?>).resumeWith(Result.failure(e))
    }

    /**
     * Resumes the continuation with the whole response as a success, without inspecting it.
     */
    override fun onResponse(call: bj.b_2<Any?>, response: bj.u_2<Any?>) {
        (delegate as gh.k_2<Any?>).resumeWith(Result.success(response))
    }

    /**
     * task.result is read first, so a failed task ends here with the Task's exception before any
     * auth work starts.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.result as p7.u_2
        // The FirebaseAuth instance is chosen by the delegate's S0(), and the token result.a is
        // passed through q_2.i and q_2.f before use.
        val auth = FirebaseAuth.getInstance((delegate as p7.t_2).S0())
        val token = result.a
        com.google.android.gms.common.internal.q_2.i(token)
        com.google.android.gms.common.internal.q_2.f(token)
        val settings: p7.c_2?
        if (auth.i != null) {
            settings = p7.c_2(p7.c_2.a_2())
            settings.h = auth.i
        } else {
            settings = null
        }
        return auth.e.zza(auth.a, settings, token)
    }
}
