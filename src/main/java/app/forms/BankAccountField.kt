/*
 * Presents a single text element as a form field, with a BankNumberConfig built from the given
 * banks. The controller's value flow feeds the bank-name lookup in ForwardingLambda kind 0. Its
 * validity and value flows are combined through DualDispatchLambda kind 0 into a single
 * identifier-to-entry pair.
 */
package app.forms

import elements.FormFieldElement
import elements.IdentifierSpec
import elements.SimpleTextController
import elements.SimpleTextElement
import flows.combineStates
import flows.mapState
import flows.stateOf
import text.DisplayText

class BankAccountField(
    override val identifier: IdentifierSpec,
    val banks: List<com.stripe.android.view.b_2.a_2>,
    initialValue: String?
) : FormFieldElement {
    val controller = SimpleTextElement(
        IdentifierSpec.fromKey("au_becs_debit[bsb_number]"),
        SimpleTextController(BankNumberConfig(banks), initialValue = initialValue)
    )

    /** Name of the first bank whose prefix matches the entered number, or null. */
    val bankNameFlow = mapState(controller.fieldController.valueFlow(), ForwardingLambda(this, 0))

    override fun formFieldValueFlow() = run {
        val element = controller
        val validFlow = element.fieldController.validFlow()
        val valueFlow = element.fieldController.valueFlow()
        combineStates(DualDispatchLambda(this, 0), validFlow, valueFlow)
    }

    override fun displayText(): DisplayText? {
        return null
    }

    override fun isEditable(): Boolean {
        return true
    }

    /**
     * No extra identifiers are exposed beyond the field's own entry.
     */
    override fun identifiersFlow() = stateOf(emptyList<IdentifierSpec>())
}
