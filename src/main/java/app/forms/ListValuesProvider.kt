/*
 * On each invoke, copies the current value of every flow in input, in order, into a new list.
 */
package app.forms

import app.collections.BuiltList
import app.state.ValueFlow

class ListValuesProvider(
    @JvmField val input: BuiltList<ValueFlow<*>>
) :
    Function0<Any> {
    override fun invoke(): Any {
        val list =
            input.map { it.value }
        return list.toList()
    }
}
