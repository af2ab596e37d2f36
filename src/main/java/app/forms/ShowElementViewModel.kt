/*
 * Exposes one form field's state as flows: a constant null message, a label flow and a validity
 * flow that text changes update. shouldShowAndValid joins the show flag with validity through
 * BooleanAndCombiner. That result is then combined with a constant true through MultiFunction(0)
 * to form entryFlow.
 */
package app.forms

import app.flows.CombinedFlow
import app.flows.FlowUtils
import app.state.MutableValueFlow
import app.state.ReadonlyValueFlow
import app.state.ValueFlow
import app.state.ValueFlows
import app.ui.content.FieldController
import app.ui.content.FieldMessage

class ShowElementViewModel(shouldShowElementFlow: ValueFlow<Boolean>) : FieldController {
    @JvmField
    val currentElementLiveData: ReadonlyValueFlow<FieldMessage?> = FlowUtils.constant(null)

    @JvmField
    val labelResIdFlow: MutableValueFlow<Int> =
        ValueFlows.create(2131952442)

    @JvmField
    val userInputValid: MutableValueFlow<Boolean> =
        ValueFlows.create(false)

    /**
     * validityFlow refers to the same object as userInputValid, so an update through either is
     * seen by both.
     */
    @JvmField
    val validityFlow = userInputValid

    private val shouldShowAndValid =
        FlowUtils.combine(BooleanAndCombiner(), shouldShowElementFlow, validityFlow)

    @JvmField
    val shouldShowAndValidOrNoElement = FlowUtils.combine(MultiFunction(0), FlowUtils.constant(true), shouldShowAndValid)

    override fun messageFlow(): ValueFlow<FieldMessage?> = currentElementLiveData

    override fun flagFlow(): ValueFlow<Boolean> {
        throw NullPointerException()
    }

    override fun entryFlow(): CombinedFlow<*> = shouldShowAndValidOrNoElement

    override fun onTextChange(
        userText: String
    ) {
        // Only the exact strings "true" and "false" parse. Any other text, including "True" or an
        // empty string, is stored as true, so "abc" marks the input valid.
        val value = userText.toBooleanStrictOrNull()
        val test = value ?: true
        userInputValid.updateValue(null, test)
    }
}
