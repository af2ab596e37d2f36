/*
 * Gathers more callback roles on one class. It watches a card CVC field, notifies storage
 * cancellation, and registers a listener with an analytics connector once the connector becomes
 * available. It also provides the inverse colour transfer function and a second message dispatcher
 * keyed on kind. Each method casts owner to the type it needs, so only the methods that match the
 * constructed owner can be used. Message branches read arguments by position, then answer directly
 * or through task listeners. Kinds 3 and 6, like any other unlisted value, fall through to the
 * image picker handler.
 */
package app.dispatch3

import android.graphics.ColorSpace
import android.util.Log

import com.google.android.gms.tasks.OnCanceledListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText

import io.flutter.plugins.imagepicker.Messages

import If.C_2
import If.F0_2
import If.g_2
import If.o0_2
import If.q_2
import If.t_2
import If.u_2
import If.x_2

import java.util.ArrayList

// kind selects which message handler g() runs; the other members ignore it
class PluginMessageHandler(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : Bf.b_2.c_2, S6.e_2, StripeEditText.a_2, com.google.firebase.storage.A_2.a_2, m0.h_2,
    r7.d_2, g8.a_2.a_3 {

    /**
     * Called with the current CVC text. The brand inferred from the number field is used unless it
     * is Unknown, in which case the field's own cardBrand is used; e(text) on that brand decides
     * whether the CVC is complete.
     */
    override fun a(text: String?) {
        val widget = owner as CardMultilineWidget
        val numberEditText: CardNumberEditText = widget.b
        var brand = numberEditText.`getImplicitCardBrandForCbc$payments_core_release`()
        if (brand == hd.g_2.Unknown) {
            brand = null
        }
        val isComplete = (brand ?: numberEditText.cardBrand).e(text)
        val cvcEditText: StripeEditText = widget.e
        if (isComplete) {
            widget.b()
            // Only when widget.a is set is a runnable posted to the widget's message queue, so it
            // runs after the current call returns.
            if (widget.a) {
                widget.post(O0.E_2(widget, 1))
            }
        } else if (!widget.z && !widget.brand.e(cvcEditText.`getFieldText$payments_core_release`())) {
            widget.c.setShouldShowErrorIcon(widget.x)
        }
        // The field's error flag is cleared on every call, whichever branch ran.
        cvcEditText.setShouldShowError(false)
    }

    /**
     * Only a cast: a value of any other type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return value as R2.k_2
    }

    /**
     * Same storage step as MultiCallbackHandler.b, but for cancellation, and the listener receives
     * no task.
     */
    override fun b(listener: Any?, snapshot: Any?) {
        val canceledListener = listener as OnCanceledListener
        val storageTask = owner as com.google.firebase.storage.x_2
        com.google.firebase.storage.y_2.c.a(storageTask)
        canceledListener.onCanceled()
    }

    /**
     * Runs when the deferred connector resolves. Registration is tried first with origin clx and
     * then with crash; if both return null, only an error is logged and no handlers are installed.
     */
    override fun d(deferred: g8.b_2) {
        val analyticsProxy = owner as t7.a_2
        val logger = u7.f_2.a
        logger.b("AnalyticsConnector now available.")
        val connector = deferred.get() as e7.a_2
        val receiver = Af.y_2(connector)
        val listener = Ub.u_2()
        var handle = connector.c("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = connector.c("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.")
            val breadcrumbHandler = B.B0_2(10)
            val eventLogger = Q0.k_2(receiver)
            // The breadcrumbs already stored in d are replayed into the new handler, and both
            // handlers are swapped, under the proxy's monitor, so code synchronizing on the same
            // proxy sees either the old pair or the new one.
            synchronized(analyticsProxy) {
                for (breadcrumb in analyticsProxy.d as ArrayList<w7.a_2>) {
                    breadcrumbHandler.d(breadcrumb)
                }
                listener.b = breadcrumbHandler
                listener.a = eventLogger
                analyticsProxy.c = breadcrumbHandler
                analyticsProxy.b = eventLogger
            }
            return
        }
        logger.e("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }

    override fun g(message: Any?, reply: Bf.a_2) {
        when (kind) {
            0 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as C_2.a_2?
                val credentialMap = args[1] as Map<Any?, Any?>?
                val result = o0_2(wrapped, reply)
                val user = x_2.b(app)
                val credential = F0_2.b(credentialMap)
                // A null user and a null credential each get their own error reply; only with both
                // present is the request sent through FirebaseAuth.getInstance for user.S0(), and
                // the listener answers when it completes.
                if (user == null) {
                    result.a(t_2.b())
                } else if (credential == null) {
                    result.a(t_2.a())
                } else {
                    FirebaseAuth.getInstance(user.S0()).l(user, credential).addOnCompleteListener(q_2(result, 1))
                }
            }

            1 -> {
                val name = (message as List<Any?>)[0] as String
                val callback = Gf.k_2(reply, 1)
                val plugin = owner as Lf.e_2
                val remoteConfig = Lf.e_2.d(name)
                val fetchTask = remoteConfig.a()
                // Kind 10 matches no branch of g(); this instance serves only as the success
                // continuation, whose then() waits on two more tasks of remoteConfig before the
                // listener replies.
                val continuation = MultiCallbackHandler(remoteConfig, 10)
                fetchTask.onSuccessTask(remoteConfig.b, continuation).addOnCompleteListener(u_2(1, callback, plugin))
            }

            2 -> {
                val wrapped = ArrayList<Any?>()
                val request = (message as ArrayList<*>)[0] as Mf.n_2.f_2?
                val plugin = owner as Mf.l_2
                // A stream handler bound to the chosen Firestore instance is registered under the
                // snapshotsInSync channel name, and the value plugin.d returns goes into slot 0.
                val firestore: FirebaseFirestore = Mf.l_2.a(request)
                val streamHandler = Nf.i_2()
                streamHandler.b = firestore
                wrapped.add(0, plugin.d("plugins.flutter.io/firebase_firestore/snapshotsInSync", streamHandler))
                reply.c(wrapped)
            }

            4 -> {
                val wrapped = ArrayList<Any?>()
                val result = Sf.g_2(wrapped, reply)
                val signIn = owner as Sf.b_2.a_2
                // The call and its result object are handed to signIn.b before signOut starts on
                // signIn.c; this branch itself never calls reply.
                signIn.b("signOut", null, result, null, null, null)
                signIn.c.signOut().addOnCompleteListener(g_2(signIn, 2))
            }

            5 -> {
                val pathProvider = owner as Tf.b_2
                var wrapped = ArrayList<Any?>()
                try {
                    // The app's cache directory path goes into slot 0; any throwable is turned
                    // into the error list instead.
                    wrapped.add(0, pathProvider.a.cacheDir.path)
                } catch (e: Throwable) {
                    wrapped = Tf.a_2.a(e)
                }
                reply.c(wrapped)
            }

            7 -> {
                val preferences = owner as Uf.e_2
                val args = message as List<Any?>
                val key = args[0] as String
                val options = args[1] as Uf.h_2
                val wrapped: List<Any?> = try {
                    // Works like MultiCallbackHandler kind 4 but reads through preferences.j
                    // instead of e, with the same error mapping.
                    A0.F_2.x(preferences.j(key, options))
                } catch (e: Throwable) {
                    if (e is Uf.g_2) {
                        A0.F_2.y(null, null, null)
                    } else {
                        A0.F_2.y(
                            *arrayOf(
                                e.javaClass.simpleName, e.toString(),
                                Af.l_2.c("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                            )
                        )
                    }
                }
                reply.c(wrapped)
            }

            else -> Messages.ImagePickerApi.d(owner as Messages.ImagePickerApi, message, reply)
        }
    }

    /**
     * container is ignored and the owner is returned unchanged, so the instance acts as a fixed
     * value provider.
     */
    override fun h(container: r7.u_2?): Any? {
        return owner
    }

    /**
     * Electro-optical transfer function: turns an encoded value back into linear light, the
     * inverse of MultiCallbackHandler.i.
     */
    override fun i(value: Double): Double {
        return (owner as ColorSpace.Rgb).eotf.applyAsDouble(value)
    }
}
