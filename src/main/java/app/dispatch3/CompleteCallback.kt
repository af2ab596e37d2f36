/*
 * Routes a finished Play services Task to a reply chosen by kind. Kinds 0 and 1 convert a
 * successful auth result with AuthResponseMapper, or send AuthRequest.wrapError of the mapped
 * exception. Kind 2 reports success or a mapped error on a VoidReply. Kind 3 cancels a
 * ScheduledFuture, and any other kind calls success(null). Each branch casts target without a
 * check, so the target's type must match its kind or a ClassCastException is thrown.
 */
package app.dispatch3

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.ScheduledFuture

class CompleteCallback(val target: Any?, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(it: Task<Any?>) {
        val target = this.target
        when (kind) {
            0 -> {
                AuthPlugin.credentials
                val successful = it.isSuccessful
                val callback = target as CredentialReply
                if (successful) {
                    val message = AuthResponseMapper.parseAuthResult(it.result as p7.f_2)
                    val wrapped = callback.wrapped
                    // Inserting at index 0 makes the parsed result the list's first element even
                    // if wrapped already holds entries. The whole list is then sent through
                    // reply.c.
                    wrapped.add(0, message)
                    callback.reply.c(wrapped)
                } else {
                    val error = ErrorMapper.fromException(it.exception)
                    val list = AuthRequest.wrapError(error)
                    callback.reply.c(list)
                }
                return
            }
            1 -> {
                AuthPlugin.credentials
                val successful = it.isSuccessful
                val callback = target as CredentialLinkReply
                if (successful) {
                    val message = AuthResponseMapper.parseAuthResult(it.result as p7.f_2)
                    val wrapped = callback.wrapped
                    wrapped.add(0, message)
                    callback.reply.c(wrapped)
                } else {
                    val error = ErrorMapper.fromException(it.exception)
                    val list = AuthRequest.wrapError(error)
                    callback.reply.c(list)
                }
                return
            }
            2 -> {
                val successful = it.isSuccessful
                val callback = target as VoidReply
                if (successful) {
                    callback.success()
                } else {
                    callback.error(ErrorMapper.fromException(it.exception))
                }
                return
            }
            3 -> {
                val future = target as ScheduledFuture<*>
                // With cancel(false), a run that has already started is left to finish, and only
                // pending execution is stopped.
                future.cancel(false)
                return
            }
            else -> {
                val result = target as Bf.k_2
                result.success(null)
                return
            }
        }
    }
}
