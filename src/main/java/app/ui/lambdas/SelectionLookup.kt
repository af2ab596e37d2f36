/*
 * Acts as a one-argument function whose behavior is chosen by kind, using two values captured at
 * construction.
 */
package app.ui.lambdas

import hd.U_2
import com.stripe.android.customersheet.b_2
import G0.B_2
import G0.x_2
import G0.u_2

class SelectionLookup(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val text = input as String
                // first holds a result's value: the list on success, the failure otherwise
                val iterable = if (first !is List<*>) null else first
                // Returns the first U_2 whose a equals second's a(), or null when none matches or
                // first is not a list.
                if (iterable != null) {
                    val found = iterable.firstOrNull {
                        (it as U_2).a == (second as b_2.b_3).a()
                    }
                    return found as U_2?
                }
                return null
            }
            else -> {
                val semantics = input as B_2
                // The semantics receiver gets first through x_2.g, then second under the key
                // u_2.b_6.
                x_2.g(semantics, first as String)
                val key = u_2.b_6
                val property = x_2.a[0]
                semantics.c(key, second as String)
                return Unit
            }
        }
    }
}
