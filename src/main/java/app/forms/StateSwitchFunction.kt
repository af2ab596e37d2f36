/*
 * Maps one argument to a result picked by kind: a flag to text, an entry's completeness, heading
 * semantics, a screen state without its effect, or a CoroutineDispatcher. Kind 1 only checks its
 * type.
 */
package app.forms

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import cards.CardBrandInfo
import fields.FormFieldEntry
import kotlinx.coroutines.CoroutineDispatcher
import state.ScreenState
import kotlin.coroutines.CoroutineContext

class StateSwitchFunction(val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as Boolean).toString()
            1 -> {
                p1 as CardBrandInfo
                Unit
            }
            2 -> (p1 as FormFieldEntry).isComplete
            3 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            4 -> p1 as Int
            // Kinds past 5 return the element only when it is a CoroutineDispatcher, otherwise
            // null.
            5 -> (p1 as ScreenState).copy(effect = null)
            else -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
        }
    }
}
