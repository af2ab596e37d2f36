/*
 * Converts each result with result.a(owner.b) and hands the converted value to owner.c.a.
 */
package app.ui.lambdas

import com.stripe.android.customersheet.InternalCustomerSheetResult
import com.stripe.android.customersheet.d_2

class CustomerSheetResultCallback(
    private val owner: d_2,
) : i.b_2<InternalCustomerSheetResult> {
    override fun a(result: InternalCustomerSheetResult) {
        val converted = result.a(owner.b)
        owner.c.a(converted)
    }
}
