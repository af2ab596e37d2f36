/*
 * Reports a finished task along one of two paths chosen by id3. Case 0 parses the AuthUser given
 * as id2, puts it first in a UserReply's values and sends them, or fails the reply with the parsed
 * exception. Any other value wraps the task's result in an Outcome for a ResultHandler, or
 * forwards the exception through ErrorForwarder.
 */
package app.dispatch3

import authmodel.AuthUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import errors.ErrorForwarder
import handlers.ResultHandler
import outcome.Outcome

class TaskCompleteListener(
    val id3: Int,
    val id1: Any?,
    val id2: Any?,
    ) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (id3) {
            0 -> {
                val reply: UserReply = id1 as UserReply
                if (task.isSuccessful) {
                    // The user comes from id2, not from the task result, so it must be supplied
                    // when the listener is built.
                    val details = AuthParsers.parseUser(id2 as AuthUser)
                    val values = reply.values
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
                val handler = id1 as ResultHandler
                if (task.isSuccessful) {
                    val result = task.result
                    handler.invoke(Outcome(result))
                } else {
                    val exception = task.exception
                    ErrorForwarder.forward(handler, exception)
                }
            }
        }
    }
}
