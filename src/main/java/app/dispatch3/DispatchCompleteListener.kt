/*
 * Reports a finished task in one of four ways, chosen by id2, with id1 cast to whatever that case
 * needs. Case 2 answers a Bridge reply with a wrapped result or error. Case 1 resolves a
 * VoidReply. Case 0 sends the provider query's method list, or a wrapped error, through a
 * MethodsReply callback. Any other value passes id1 as an Intent to a messaging handler.
 */
package app.dispatch3

import android.content.Intent
import app.forms.ErrorSupport
import app.platform.api.ErrorLists
import app.platform.results.ResultLists
import authmodel.ProviderQueryResult
import channels.Bridge
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import handlers.ReplyHolder
import outcome.Done
import outcome.Failures
import outcome.Outcome

class DispatchCompleteListener(
    val id1: Any?,
    val id2: Int,
    ) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (id2) {
            2 -> {
                val reply: Bridge.Reply = (id1 as ReplyHolder).reply
                if (task.isSuccessful) {
                    val e = Outcome.exceptionOf(Done.VALUE)
                    if (e != null) {
                        reply.send(ErrorLists.wrapError(e))
                    } else {
                        reply.send(ResultLists.wrapResult(null))
                    }
                } else {
                    // The failure's exception passes through requireError and Failures.wrap before
                    // exceptionOf pulls it back out for ErrorLists.wrapError. wrapResult(null) is
                    // sent only when no exception comes out.
                    val e = Outcome.exceptionOf(Failures.wrap(ErrorSupport.requireError(task.exception)))
                    if (e != null) {
                        reply.send(ErrorLists.wrapError(e))
                    } else {
                        reply.send(ResultLists.wrapResult(null))
                    }
                }
            }
            1 -> {
                val e: VoidReply = id1 as VoidReply
                if (task.isSuccessful) {
                    e.succeed()
                } else {
                    e.fail(
                        ErrorParser.parse(
                            task.exception,
                        ),
                    )
                }
            }
            0 -> {
                val u: MethodsReply = id1 as MethodsReply
                if (task.isSuccessful) {
                    // A successful task must carry a ProviderQueryResult, or this cast throws. Its
                    // method names go in at index 0 of the reply's values before they are sent.
                    val methods: List<String> = (task.result as ProviderQueryResult).methods()
                    val values = u.values
                    values.add(0, methods)
                    u.callback.send(values)
                } else {
                    val error = ErrorParser.parse(
                        task.exception,
                    )
                    // Unlike case 1, a failure here does not call fail: a wrapped error list goes
                    // through the same callback that carries successes.
                    val list = AuthMessages.wrapError(error)
                    u.callback.send(list)
                }
            }
            else -> {
                com.google.firebase.messaging.Q_2.b(id1 as Intent)
            }
        }
    }
}
