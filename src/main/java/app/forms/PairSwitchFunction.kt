/*
 * Two-argument function chosen by kind: builds a FormFieldEntry from a completeness flag and text,
 * asks a TextFieldState whether to show its error, or pairs nullable values.
 */
package app.forms

import elements.TextFieldState
import fields.FormFieldEntry
import session.SessionState

class PairSwitchFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val isComplete = p1 as Boolean
                FormFieldEntry(p2 as String, isComplete)
            }
            1 -> {
                val fieldState = p1 as TextFieldState
                fieldState.shouldShowError(p2 as Boolean)
            }
            else -> Pair(p1 as SessionState?, p2 as Boolean?)
        }
    }
}
