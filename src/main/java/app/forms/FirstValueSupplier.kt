/*
 * Returns the current value of the first flow, in list order, whose value is not null, cast to
 * FieldError, or null when every value is null or the list is empty.
 */
package app.forms

import fields.FieldError
import flow.ValueFlow

import java.util.ArrayList

class FirstValueSupplier(
    @JvmField val items: ArrayList<ValueFlow<*>>,
) : () -> Any? {

    override fun invoke(): Any? {
        return items.map { it.value }.filterNotNull().firstOrNull() as FieldError?
    }
}
