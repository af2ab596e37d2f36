/*
 * Turns Google Play services task completions into platform message replies, with kind choosing
 * how the outcome is packed. Kinds 0 and 1 use the list and reply stored on the owner. On success
 * they place a value in slot 0: null for kind 0, a converted credential for kind 1. On failure
 * they send the error list built from the task exception. Any other kind takes the reply from the
 * owner's b field and sends either the byte array result or an error built from the exception.
 */
package app.dispatch3

import Ae.B2_2
import B0.R0_2
import If.C_2
import If.F0_2
import If.Z_2
import If.p0_2
import If.t_2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// kind selects which of the merged completion callbacks this instance runs
class TaskCompletionListener(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val voidReply = owner as Z_2
                if (task.isSuccessful) {
                    val wrapped = voidReply.a
                    // A void success is sent as null in slot 0 of the owner's list.
                    wrapped.add(0, null)
                    voidReply.b.c(wrapped)
                } else {
                    val error = t_2.c(task.exception)
                    val wrapped = C_2.a(error)
                    voidReply.b.c(wrapped)
                }
            }

            1 -> {
                val credentialReply = owner as p0_2

                if (task.isSuccessful) {
                    // The result is cast to p7.f_2 and converted with F0_2.f before sending; a
                    // null result is passed on as is.
                    val credential = F0_2.f(task.result as p7.f_2?)

                    val wrapped = credentialReply.a

                    wrapped.add(0, credential)
                    credentialReply.b.c(wrapped)
                } else {
                    val error = t_2.c(task.exception)
                    val wrapped = C_2.a(error)
                    credentialReply.b.c(wrapped)
                }
            }

            else -> {
                val reply = (owner as Jc.o_2).b as Bf.a_2
                if (task.isSuccessful) {
                    // A Result built with success always has a null exceptionOrNull, so this path
                    // sends the task result cast to ByteArray; a result of any other type throws
                    // ClassCastException.
                    val result = Result.success(task.result)
                    val throwableOrNull = result.exceptionOrNull()
                    if (throwableOrNull != null) {
                        reply.c(R0_2.n(throwableOrNull))
                    } else {
                        reply.c(A0.F_2.x(result.getOrNull() as ByteArray?))
                    }
                } else {
                    // The task exception, which may be null, goes through B2_2.s, and the
                    // throwable it yields is turned into the reply by R0_2.n.
                    val result = Result.failure<ByteArray?>(B2_2.s(task.exception))
                    val throwableOrNull = result.exceptionOrNull()
                    if (throwableOrNull != null) {
                        reply.c(R0_2.n(throwableOrNull))
                    } else {
                        reply.c(A0.F_2.x(null))
                    }
                }
            }
        }
    }
}
