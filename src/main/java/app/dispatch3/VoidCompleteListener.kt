/*
 * Reports a finished task along one of two paths chosen by id3. Case 0 parses the AuthUser given
 * as id2 into the front of a ProfileReply's values and sends them, or fails the reply with the
 * parsed exception. Any other value gives a UnitHandler an Outcome on success, or forwards the
 * exception.
 */
package app.dispatch3

import authmodel.AuthUser
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import errors.ErrorForwarder
import handlers.UnitHandler
import outcome.Done
import outcome.Outcome

class VoidCompleteListener(
    val id3: Int,
    val id1: Any?,
    val id2: Any?,
    ) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (id3) {
            0 -> {
                val reply: ProfileReply = id1 as ProfileReply
                if (task.isSuccessful) {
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
                val handler = id1 as UnitHandler
                if (task.isSuccessful) {
                    // The task's own result is ignored; success is always reported with the
                    // constant Done.VALUE.
                    handler.invoke(Outcome(Done.VALUE))
                } else {
                    val exception = task.exception
                    ErrorForwarder.forward(handler, exception)
                }
            }
        }
    }
}
