/*
 * Two-argument function whose branch is fixed by kind: builds a FormFieldEntry, renders
 * LoadingContent, stores a result into a PickerState or ScreenState copy, or records a coroutine
 * context element into a ThreadState. The secondary constructor always gives kind 2. Kind 1 only
 * checks its argument types.
 */
package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import async.Async
import errors.isCancellationError
import fields.FormFieldEntry
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import loading.LoadingContent
import pickers.PickerState
import state.ScreenState
import kotlin.coroutines.CoroutineContext

class SheetPairSwitchFunction(val kind: Int, marker: Byte) :
    Function2<Any?, Any?, Any?> {

    // Always selects the loading content branch; the given kind is ignored
    constructor(kind: Int) : this(2, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val isComplete = p1 as Boolean
                FormFieldEntry(p2 as String?, isComplete)
            }
            1 -> {
                p1 as String
                p2 as Throwable
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                LoadingContent(updateChangedFlags(1), composer)
                Unit
            }
            3 -> {
                val pickerState = p1 as PickerState
                val result = p2 as Async<*>
                // A result whose isCancellationError() is true is stored as Async.Loading(null);
                // any other result is stored unchanged.
                pickerState.copy(submission = if (result.isCancellationError()) Async.Loading(null) else result)
            }
            4 -> {
                val screenState = p1 as ScreenState
                screenState.copy(payload = p2 as Async<*>)
            }
            else -> {
                val threadState = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                // Elements that are not ThreadContextElement leave the state untouched. For the
                // others, the value updateThreadContext returns and the element are stored under
                // one index read beforehand, so both arrays share that slot. The same ThreadState
                // is returned, so later calls add to it.
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val contextElement = element as ThreadContextElement<Any?>
                    val value = contextElement.updateThreadContext(threadState.context)
                    val index = threadState.i
                    threadState.values[index] = value
                    threadState.i = index + 1
                    threadState.elements[index] = contextElement
                }
                threadState
            }
        }
    }
}
