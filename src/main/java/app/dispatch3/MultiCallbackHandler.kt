/*
 * Bundles several unrelated callback interfaces into one class, and each method casts the stored
 * owner to the type it needs, so an instance works only for the methods that match the owner it
 * was built with. The message handler g() switches on kind. Each branch reads arguments by
 * position from the incoming list, does its work directly, on a shared thread pool or through a
 * task listener, and answers through reply.c. then() chains two tasks of the owner and continues
 * once both have ended; PluginMessageHandler uses it this way with an instance built with kind 10.
 */
package app.dispatch3

import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.imagepicker.Messages

import If.C_2
import If.n0_2

import java.io.File
import java.util.ArrayList

// kind selects which message handler g() runs; the other members ignore it
class MultiCallbackHandler(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : Bf.b_2.c_2, com.google.firebase.storage.A_2.a_2, h5.b_2.a_2, f2.k_2.a_2, m0.h_2,
    SuccessContinuation<Void?, Any?>, v7.a_2, Eg.a_2 {

    override fun a(bundle: Bundle?) {
        (owner as t7.a_2).b.a(bundle)
    }

    /**
     * Runs the storage step on the task first, then hands the task itself to the listener as the
     * completed task; snapshot is not read, and a wrong listener or owner type throws
     * ClassCastException.
     */
    override fun b(listener: Any?, snapshot: Any?) {
        val completeListener = listener as OnCompleteListener<Any?>
        val storageTask = owner as com.google.firebase.storage.x_2
        com.google.firebase.storage.y_2.c.a(storageTask)
        completeListener.onComplete(storageTask)
    }

    override fun f(): Any? {
        return (owner as g5.d_2).d()
    }

    /**
     * Every branch trusts the message shape, so a short list or a wrong element type throws an
     * index or cast exception instead of sending an error reply.
     */
    override fun g(message: Any?, reply: Bf.a_2) {
        when (kind) {
            0 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                // Position 0 holds the app argument and position 1 the optional flag; the casts
                // allow either to be null.
                val app = args[0] as C_2.a_2?
                val flag = args[1] as Boolean?
                val result = n0_2(wrapped, reply)
                // The work runs off the calling thread on the plugin's cached thread pool, so the
                // reply comes later through result, after g() has returned.
                FlutterFirebasePlugin.cachedThreadPool.execute(Hf.h_2(app, result, flag, 1))
            }

            1 -> {
                val name = (message as List<Any?>)[0] as String
                val callback = Ae.X_2(reply, 4)
                val plugin = owner as Lf.e_2
                // The reply is not sent here; the listener is given the callback and the plugin
                // and runs when the task from a() completes.
                Lf.e_2.d(name).a().addOnCompleteListener(Gf.M_2(2, callback, plugin))
            }

            2 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val text = args[0] as String?
                val flag = args[1] as Boolean?
                val result = Sf.f_2(wrapped, reply)
                (owner as Sf.b_2.a_2).d(text, flag, result)
            }

            3 -> {
                val pathProvider = owner as Tf.b_2
                var wrapped = ArrayList<Any?>()
                try {
                    val context = pathProvider.a
                    // Mode 0 is Context.MODE_PRIVATE; the path of the directory named flutter goes
                    // into slot 0, with dataDir/app_flutter used when getDir yields null.
                    val dir = context.getDir("flutter", 0)
                    wrapped.add(0, (dir ?: File(context.dataDir.path, "app_flutter")).path)
                } catch (e: Throwable) {
                    // Any throwable replaces the list with the error form built from it, so
                    // reply.c below runs exactly once on both paths.
                    wrapped = Tf.a_2.a(e)
                }
                reply.c(wrapped)
            }

            4 -> {
                val preferences = owner as Uf.e_2
                val args = message as List<Any?>
                val key = args[0] as String
                val options = args[1] as Uf.h_2
                val wrapped: List<Any?> = try {
                    A0.F_2.x(preferences.e(key, options))
                } catch (e: Throwable) {
                    // A Uf.g_2 exception yields an error reply whose three fields are all null.
                    // Any other throwable yields its simple class name, its toString text and one
                    // string that joins the cause and the stack trace.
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

            else -> Messages.ImagePickerApi.c(owner as Messages.ImagePickerApi, message, reply)
        }
    }

    /**
     * The invoke() result is cast to String, so a value of another type throws ClassCastException.
     */
    override fun get(): Any? {
        return (owner as Ug.a_2).invoke() as String
    }

    /**
     * Applies the colour space's opto-electronic transfer function, which encodes a linear value;
     * PluginMessageHandler.i applies the inverse eotf.
     */
    override fun i(value: Double): Double {
        return (owner as ColorSpace.Rgb).oetf.applyAsDouble(value)
    }

    override fun invoke(listener: Any?) {
        (listener as c2.v_2.c_2).onPlaybackStateChanged((owner as j2.P_2).e)
    }

    /**
     * The void result of the previous step is ignored. Both tasks are started before any waiting,
     * and whenAllComplete finishes whether they succeed or fail, so a failure in either does not
     * skip the continuation, which receives both tasks.
     */
    override fun then(result: Void?): Task<Any?> {
        val remoteConfig = owner as q8.i_2
        val firstTask = remoteConfig.c.b()
        val secondTask = remoteConfig.d.b()
        val allComplete = Tasks.whenAllComplete(firstTask, secondTask)
        val continuation = q8.f_2(remoteConfig, firstTask, secondTask)
        return allComplete.continueWithTask(remoteConfig.b, continuation)
    }
}
