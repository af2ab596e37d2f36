/*
 * Reports a finished task along a path chosen by id2, casting id1 to that path's receiver. Case 4
 * reports only whether the task succeeded. Case 3 sends a Uri result as a string over a Bridge
 * reply. Case 2 hands the raw result or exception to a MethodBridge callback. Cases 1 and 0
 * resolve auth replies, and case 0 parses a SignInResult. Any other value passes id1 and the task
 * to CrispNotificationClient.
 */
package app.dispatch3

import android.net.Uri
import app.forms.ErrorSupport
import app.forms.UriReplyHolder
import app.platform.api.ErrorLists
import app.platform.results.ResultLists
import authmodel.SignInResult
import callbacks.MethodBridge
import channels.Bridge
import channels.ChannelReply
import channels.SuccessCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import im.crisp.client.external.notification.CrispNotificationClient
import outcome.Failures
import outcome.Outcome

class ResultCompleteListener(
    val id1: Any?,
    val id2: Int,
    ) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (id2) {
            4 -> {
                val callback: SuccessCallback = id1 as SuccessCallback
                // The callback receives only true or false, never the task's result or exception.
                callback.success(
                    java.lang.Boolean.valueOf(task.isSuccessful),
                )
            }
            3 -> {
                val reply: Bridge.Reply = (id1 as UriReplyHolder).reply as ChannelReply
                if (task.isSuccessful) {
                    // A successful task must carry a Uri. Its string form is both checked by
                    // exceptionOf and, when no exception comes out, sent as the result.
                    val s = (task.result as Uri).toString()
                    val e = Outcome.exceptionOf(s)
                    if (e != null) {
                        reply.send(ErrorLists.wrapError(e))
                    } else {
                        reply.send(ResultLists.wrapResult(s))
                    }
                } else {
                    // A failure is wrapped and passed to exceptionOf. If no exception comes back,
                    // the reply still gets an answer, a null result.
                    val e = Outcome.exceptionOf(Failures.wrap(ErrorSupport.requireError(task.exception)))
                    if (e != null) {
                        reply.send(ErrorLists.wrapError(e))
                    } else {
                        reply.send(ResultLists.wrapResult(null))
                    }
                }
            }
            2 -> {
                val gVar: MethodBridge.Callback = id1 as MethodBridge.Callback
                if (task.isSuccessful) {
                    gVar.success(task.result)
                } else {
                    gVar.error(task.exception)
                }
            }
            1 -> {
                val reply = id1 as CompletionReply
                if (task.isSuccessful) {
                    reply.succeed()
                } else {
                    // Here a failure goes to the reply's fail method, while case 0 sends its error
                    // list through the callback instead.
                    reply.fail(
                        ErrorParser.parse(
                            task.exception,
                        ),
                    )
                }
            }
            0 -> {
                val reply = id1 as CredentialReply
                if (task.isSuccessful) {
                    val details = AuthParsers.parseCredential(task.result as SignInResult)
                    val values = reply.values
                    // The parsed credential goes in at index 0 of the reply's values. A failure
                    // instead sends a wrapped error list through the same callback.
                    values.add(0, details)
                    reply.callback.send(values)
                } else {
                    val error = ErrorParser.parse(
                        task.exception,
                    )
                    val list = AuthMessages.wrapError(error)
                    reply.callback.send(list)
                }
            }
            else -> {
                CrispNotificationClient.b(id1 as CrispNotificationClient.b_2, task)
            }
        }
    }
}
