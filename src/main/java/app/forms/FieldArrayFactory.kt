/*
 * Produces a new all-null error array sized to the number of flows held.
 */
package app.forms

import elements.FieldError
import kotlinx.coroutines.flow.Flow

class FieldArrayFactory(val fieldArrays: Array<Flow<FieldError?>>) :
    () -> Array<FieldError?> {
    override fun invoke(): Array<FieldError?> {
        return arrayOfNulls(fieldArrays.size)
    }
}
