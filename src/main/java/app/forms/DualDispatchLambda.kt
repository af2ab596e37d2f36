/*
 * Dispatches a two-argument call on kind. Kind 0 is the combiner BankAccountField uses to pair its
 * identifier with the current entry, and kind 1 renders modified content. Kind 2 copies a
 * selection state with a new Async. Any other kind builds a FormState.Content from the target
 * definition.
 */
package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import config.ItemConfig
import display.FormDefinition
import display.FormState
import entries.FieldEntry
import results.Async
import screen.ModifiedContent
import selection.SelectionState
import values.ValueNode

/** Two-argument function whose body is selected by [kind]. */
class DualDispatchLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val isValid = first as Boolean
            val fieldValue = second as String
            val identifier = (target as BankAccountField).identifier
            listOf(Pair(identifier, FieldEntry(fieldValue, isValid)))
        }
        1 -> {
            val composer = first as Composer
            ModifiedContent(target as Modifier, composer, updateChangedFlags(1))
            Unit
        }
        2 -> {
            val state = first as SelectionState
            val async = second as Async
            val id = (target as com.stripe.android.dordevik.model.r_2).b
            // The target's id is stored only while the Async is Loading; any other result clears
            // it to null.
            SelectionState.copyDefault(state, if (async !is Async.Loading) null else id, null, null, async, 45)
        }
        else -> {
            val isValid = first as Boolean
            val values = second as ValueNode?
            val definition = target as FormDefinition
            val id = definition.id
            var config: ItemConfig? = null
            val currentConfig = definition.config
            if (currentConfig != null) {
                // If values or the child under id is null, text is null and is passed on as null.
                val text = values?.child(id)?.text
                config = ItemConfig.copyDefault(currentConfig, null, text, 63)
            }
            FormState.Content(id, isValid, definition.details, definition.settings, definition.elements, config)
        }
    }

    /**
     * Always selects kind 1; the Int argument is ignored.
     */
    constructor(modifier: Modifier, unused: Int) : this(modifier as Any?, 1)
}
