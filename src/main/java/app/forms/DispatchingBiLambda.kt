/*
 * Dispatches a two-argument call on kind, casting target to whatever the chosen branch needs. Kind
 * 0 validates a field value against a card brand's maximum length, and kind 3 maps payment methods
 * to display items. Kinds 1, 2 and any other value render composable content with a composer and
 * return Unit. Those composable branches ignore the second argument.
 */
package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import display.PaymentMethodDisplayConfig
import display.toDisplayItem
import layout.LambdaContainer
import model.CardBrandInfo
import model.PaymentMethodInfo

/** Two-argument function whose body is selected by [kind]. */
class DispatchingBiLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val brand = first as CardBrandInfo
            val fieldValue = second as String
            val validator = (target as BrandFieldConfig).validator
            // Validation uses the brand's maxLength, so the same text can pass for one brand and
            // fail for another.
            validator.validate(brand, fieldValue, brand.maxLength())
        }
        1 -> {
            val composer = first as Composer
            LambdaContainer(target as ComposableLambda, composer, updateChangedFlags(7))
            Unit
        }
        2 -> {
            val composer = first as Composer
            com.stripe.android.paymentsheet.ui.b_2.d(
                target as com.stripe.android.paymentsheet.t_2,
                composer,
                updateChangedFlags(1)
            )
            Unit
        }
        3 -> {
            val paymentMethods = first as List<PaymentMethodInfo>
            val value = second as String?
            paymentMethods.map { paymentMethod ->
                val config = target as PaymentMethodDisplayConfig
                // The same second-argument value is passed for every item in the list.
                toDisplayItem(paymentMethod, config.settings, config.formatter, value)
            }
        }
        else -> {
            val composer = first as Composer
            com.stripe.android.paymentelement.embedded.form.j.a(
                target as com.stripe.android.paymentelement.embedded.form.i_2.a_2,
                composer,
                updateChangedFlags(9)
            )
            Unit
        }
    }

    /**
     * Reorders its arguments into the primary constructor; the leading Int is ignored.
     */
    constructor(unused: Int, kind: Int, target: Any?) : this(target, kind)
}
