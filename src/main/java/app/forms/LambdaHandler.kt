/*
 * Provides one function object whose behavior is picked by the type number fixed at construction.
 * invoke casts its input to whatever that branch expects, so passing the wrong input for a type
 * throws a ClassCastException. The branches do several jobs: build an expiry field state, wrap a
 * card display name in a list item, merge field-value flows, set flags on a builder, read a label
 * or do nothing. Any type outside 0 to 8 treats the input as an Int.
 */
package app.forms

import app.cards.CardDetails
import app.elements.CurrentFieldValues
import app.elements.ExpiryDefaults
import app.elements.ExpiryInput
import app.elements.FieldElement
import app.fields.FieldState
import app.flows.FieldsFlow
import app.flowutils.flowOfValue
import com.stripe.android.view.BecsDebitBsbEditText
import com.stripe.android.view.CardNumberEditText
import kotlinx.coroutines.flow.combine

class LambdaHandler(val type: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        if (type == 0) {
            // If the first two characters are not digits, requireNotNull throws
            // IllegalArgumentException instead of falling back to -1. A null value or a length
            // other than 4 is stored as "-1".
            val original = input as FieldState

            // A four-character value yields its two-digit part plus 2000, anything else -1
            val currentFormatted = original.value
                ?.let(CompatUtils::normalizePhoneNumber)
                ?.takeIf { it.length == 4 }
                ?.let { requireNotNull(it.take(2).toIntOrNull()) + 2000 }
                ?: -1

            val newFieldState = original.copy(value = currentFormatted.toString())
            val toReturn = ExpiryDefaults.Default to newFieldState

            return toReturn
        }
        if (type == 1) {
            return ExpiryInput.Item(
                (input as CardDetails).displayName,
            )
        }
        if (type == 2) {
            @Suppress("UNCHECKED_CAST")
            val fieldElements = input as List<FieldElement>
            val list = fieldElements.map { it.fieldValueFlow() }
            // With no elements, flowOfValue is given an empty list, and combine is not called.
            val iSharedFlow = if (list.isEmpty()) {
                flowOfValue(
                    emptyList<List<Any?>>()
                        .toList()
                        .flatten()
                )
            } else {
                // combine waits until every element's flow has emitted once. It then emits the
                // latest lists concatenated in element order, for example [a] and [b, c] give [a,
                // b, c].
                combine(list) { it.toList().flatten() }
            }
            return FieldsFlow(
                iSharedFlow,
                CurrentFieldValues(list)
            )
        }
        if (type == 3) {
            BecsDebitBsbEditText.z
            return Unit
        }
        if (type == 4) {
            CardNumberEditText.k0
            return Unit
        }
        if (type == 5) {
            val semanticsScope = input as G0.B_2
            G0.x_2.g(semanticsScope, "LinkLogoIcon")
            return Unit
        }
        if (type == 6) {
            val state = input as FieldState
            return state.label
        }
        if (type == 7) {
            val builder = input as wh.e_2
            builder.c = true
            builder.d = true
            builder.a = true
            return Unit
        }
        if (type == 8) {
            // Type 8 does nothing and returns Unit.
            return Unit
        }
        // Integer division truncates toward zero, so 10 gives 2 and -5 gives -1.
        val number = input as Int
        return number / 4
    }
}
