/*
 * Merges a customer state, a selection-confirmation state and a boolean into one y_2.c_2 value,
 * deriving extra flags from the view model.
 */
package app.ui.lambdas

import hd.U_2
import com.stripe.android.customersheet.s_2

class CustomerSheetStateCombiner(
    private val viewModel: s_2,
) : Function3<s_2.a_2, s_2.c_2, Boolean, Any?> {
    override fun invoke(
        customerState: s_2.a_2,
        selectionConfirmationState: s_2.c_2,
        booleanValue: Boolean,
    ): Any? {
        // Both the boolean input and customerState.h must be true. For example, false with h true
        // gives false.
        val active = booleanValue && customerState.h
        val model = viewModel
        val current = customerState.b
        // True only when not active and model.b differs from the current selection.
        val differs = !active && model.b != current
        val configText = model.g.c
        val extraFlag = model.l.invoke()
        val metadata = customerState.c
        val metadataFlag = if (metadata != null && metadata.m) {
            val inner = metadata.l
            // True when metadata.m is set and metadata.l is either absent or has b false.
            inner == null || !inner.b
        } else {
            false
        }
        val isTargetState = customerState.g is ye.a_2.a_3
        var converted: Eb.c_2? = current?.b(model.g.f, false)
        // converted is kept only when a current selection exists, its conversion is non-null and
        // differs is true. Otherwise null is passed on.
        if (current == null || converted == null || !differs) {
            converted = null
        }
        val items: List<U_2> = customerState.a
        val stateFlag = customerState.f
        val confirmationText = selectionConfirmationState.b
        val confirmationFlag = selectionConfirmationState.a
        val enabledInState = customerState.h
        return com.stripe.android.customersheet.y_2.c_2(
            configText, items, current, extraFlag, confirmationFlag, active, metadataFlag, differs, enabledInState, stateFlag, confirmationText, converted, isTargetState
        )
    }
}
