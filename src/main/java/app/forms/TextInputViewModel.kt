/*
 * Backs a boolean input field with flows. enabledState holds the current boolean, and
 * combinedState combines a constant true with that boolean mapped to an entry. Raw text changes
 * are parsed strictly as a boolean and written back into enabledState.
 */
package app.forms

import fields.FieldError
import fields.InputFieldController
import flow.MutableValueFlow
import flow.ReadOnlyValueFlow
import flow.ValueFlow
import flow.ValueFlows
import state.ObservableState
import support.StateFlowSupport

class TextInputViewModel(
    initialState: Boolean
) : InputFieldController {

    @JvmField
    val titleResFlow: MutableValueFlow<Int> = ValueFlows.mutable(2131952437)

    @JvmField
    val enabledState: MutableValueFlow<Boolean> = ValueFlows.mutable(initialState)

    @JvmField
    val enabledFlow: MutableValueFlow<Boolean> = enabledState

    @JvmField
    val errorMessageFlow: ReadOnlyValueFlow<FieldError?> = StateFlowSupport.stateOf(null)

    override fun errorFlow(): ValueFlow<FieldError?> = errorMessageFlow

    /**
     * Recomputes whenever enabledFlow changes, because the constant true side never emits anything
     * new.
     */
    @JvmField
    val combinedState: ObservableState = StateFlowSupport.combine(
        EntryStateCombiner(0, 0),
        StateFlowSupport.stateOf(true),
        StateFlowSupport.map(
            enabledFlow,
            BooleanEntryMapper(0),
        ),
    )

    override fun fieldStateFlow(): ObservableState = combinedState

    override fun onRawValueChange(rawValue: String) {
        // Only exactly "true" or "false" parses; anything else, such as "TRUE", sets true.
        enabledState.updateState(null, rawValue.toBooleanStrictOrNull() ?: true)
    }

    override fun completeFlow(): ValueFlow<Boolean> = throw NullPointerException()
}
