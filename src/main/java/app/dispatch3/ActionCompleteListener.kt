/*
 * Completes a Play services task along one of three paths chosen by the id3 value fixed at
 * construction. Case 1 gives an ActionHandler an Outcome of Done.VALUE, or forwards the failure
 * through ErrorForwarder. Case 0 parses the AuthUser passed as id2, not the task result, and sends
 * it through an AccountReply. Any other value hands id1, id2 and the task to TapAndPayProxy.
 */
package app.dispatch3

import authmodel.AuthUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.reactnativestripesdk.pushprovisioning.TapAndPayProxy
import errors.ErrorForwarder
import functions.CompletionFunction
import handlers.ActionHandler
import outcome.Done
import outcome.Outcome

class ActionCompleteListener(
    val id3: Int,
    val id1: Any?,
    val id2: Any?,
    ) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (id3) {
            1 -> {
                val handler = id1 as ActionHandler
                if (task.isSuccessful) {
                    handler.invoke(Outcome(Done.VALUE))
                } else {
                    val exception = task.exception
                    ErrorForwarder.forward(handler, exception)
                }
            }
            0 -> {
                val reply: AccountReply = id1 as AccountReply
                if (task.isSuccessful) {
                    val details = AuthParsers.parseUser(
                        id2 as AuthUser,
                    )
                    val values = reply.values
                    // The parsed user goes in at index 0, ahead of values the reply already holds.
                    values.add(0, details)
                    reply.callback.send(values)
                } else {
                    reply.fail(
                        ErrorParser.parse(
                            task.exception,
                        ),
                    )
                }
            }
            else -> {
                TapAndPayProxy.a(id1 as String, id2 as CompletionFunction, task)
            }
        }
    }
}
