/*
 * Dispatches a stateless two-argument call on kind: kind 0 updates a field state with a flag, kind
 * 1 builds a field entry, and kinds 2 to 4 and any other value copy a state object with a new
 * Async result through its copyDefault helper.
 */
package app.forms

import elements.FieldState
import entries.FieldEntry
import list.ListState
import payload.PayloadState
import request.RequestState
import results.Async
import submit.SubmitState

/** Two-argument function without captured state whose body is selected by [kind]. */
class ActionLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val fieldState = first as FieldState
            val flag = second as Boolean
            fieldState.copyWith(flag)
        }
        1 -> {
            // The arguments arrive as validity first, then text, which is the reverse of
            // FieldEntry's parameter order.
            val isValid = first as Boolean
            val value = second as String
            FieldEntry(value, isValid)
        }
        2 -> PayloadState.copyDefault(first as PayloadState, second as Async, 5)
        3 -> RequestState.copyDefault(first as RequestState, second as Async, null, 2)
        4 -> SubmitState.copyDefault(first as SubmitState, second as Async, null, 2)
        else -> ListState.copyDefault(first as ListState, null, second as Async, null, 55)
    }
}
