/*
 * Implements a one-argument function that holds no target and works on p1 alone, choosing the
 * conversion by kind. Kinds 3 and 7 turn a list of form items into a DerivedState. When the list
 * is non-empty they combine one flow per item, and otherwise they fall back to a constant state.
 * Kinds 1 and 9, and any kind outside 0 to 9, return Unit without reading p1.
 */
package app.forms

import app.derived.DerivedState
import app.elements.CombinedErrorFlow
import app.elements.ErrorSelector
import app.elements.FieldError
import app.elements.FieldItem
import app.elements.FormElement
import app.elements.SectionField
import app.fieldgroup.FieldGroup
import app.focus.FocusSettings
import app.proto.ProtoValues
import app.selection.Selection
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver
import app.stateflow.StateFlows
import com.stripe.android.customersheet.y_2

/**
 * Runs one of several single-argument actions chosen by [kind].
 */
class DispatchingFunctionIndexed(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ProtoValues.wrap(com.google.protobuf.o0_2.e(p1 as String))
            1 -> Unit
            // An empty list gives null, which the nullable cast lets through.
            2 -> (p1 as List<*>).lastOrNull() as y_2?
            3 -> {
                val sectionFieldElements = p1 as List<SectionField>
                // There is one error flow per field, in field order, and ErrorSelector receives
                // this same list.
                val flows = sectionFieldElements.map { it.controller().errorFlow() }
                // With no fields there is nothing to combine, so the state is fixed.
                val stream = if (flows.isEmpty()) {
                    // The expression reduces to null, so an empty field list yields a constant
                    // null error.
                    StateFlows.constant(emptyList<FieldError?>().filterNotNull().firstOrNull())
                } else {
                    CombinedErrorFlow(flows.toList().toTypedArray())
                }
                DerivedState(stream, ErrorSelector(flows))
            }
            4 -> {
                (p1 as FocusSettings).setFocusable(false)
                Unit
            }
            5 -> (p1 as FieldItem).key()
            // A null p1 gives null without calling value().
            6 -> (p1 as Selection?)?.value()
            7 -> {
                val elementsList = p1 as List<FormElement>
                val flows = elementsList.map { it.valuesFlow() }
                // With no elements there is nothing to combine, so the state is fixed.
                val stream = if (flows.isEmpty()) {
                    // The expression reduces to an empty map, so an empty element list yields
                    // constant empty values.
                    StateFlows.constant(emptyList<List<Pair<Any?, Any?>>>().toList().flatten().toMap())
                } else {
                    FieldGroup.CombinedFlow(flows.toList().toTypedArray())
                }
                DerivedState(stream, FieldGroup.ValuesSelector(flows))
            }
            8 -> {
                SemanticsProperties.setTag(p1 as SemanticsReceiver, "CompletedIcon")
                Unit
            }
            9 -> Unit
            else -> Unit
        }
    }
}
