/*
 * Base for field elements that are always required, offer no options and show no error text; these
 * members are final, so subclasses only provide the composable Content.
 */
package app.forms

import androidx.compose.runtime.Composable
import elements.FieldElement
import elements.FieldIdentifier
import flows.stateFlowOf
import kotlinx.coroutines.flow.StateFlow
import strings.TextResource

abstract class AbstractFieldState(final override val item: FieldIdentifier) : FieldElement {

    final override val isRequired: Boolean
        get() = true

    final override val options: StateFlow<List<FieldIdentifier>>
        get() = stateFlowOf(emptyList())

    final override val errorText: TextResource?
        get() = null

    @Composable
    abstract fun Content(enabled: Boolean)
}
