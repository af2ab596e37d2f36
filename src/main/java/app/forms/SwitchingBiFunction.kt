/*
 * Implements a two-argument function with three branches picked by kind. Kind 0 reconciles a card
 * brand selection with the available choices, and the other two render composables with the
 * captured object. The one-argument constructor builds the brand branch for a card number
 * controller.
 */
package app.forms

import filter.CardBrandFilter
import labels.LabelContent
import model.CardBrand
import runtime.ChangedFlags
import androidx.compose.runtime.Composer

class SwitchingBiFunction @Suppress("UNUSED_PARAMETER") constructor(
    ignored: Int,
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    constructor(controller: CardNumberController) : this(0, 0, controller)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val selected = p1 as CardBrand?
                @Suppress("UNCHECKED_CAST")
                val allChoices: List<CardBrand> = p2 as List<CardBrand>
                val self = captured as CardNumberController
                val filter: CardBrandFilter = self.cardBrandFilter
                val preferredBrands = self.preferredBrands
                // Only choices that the controller's brand filter accepts count as allowed.
                val allowedChoices = allChoices.filterTo(ArrayList()) { filter.isAccepted(it) }
                // With exactly one allowed brand among two or more choices, that brand is returned
                // outright. Otherwise an Unknown selection stays Unknown and a selection found in
                // the choices is kept. A selection missing from the choices, including null, falls
                // back to the first preferred brand that is present, or to Unknown. For example,
                // choices [A, B] with only B accepted give B.
                if (allowedChoices.size != 1 || allChoices.size <= 1) {
                    if (selected != CardBrand.Unknown) {
                        val isInList = selected in allChoices
                        if (!isInList) {
                            return preferredBrands.firstOrNull { it in allChoices } ?: CardBrand.Unknown
                        }
                        return selected ?: CardBrand.Unknown
                    } else {
                        return selected
                    }
                } else {
                    return allowedChoices.single()
                }
            }
            1 -> {
                val composer = p1 as Composer
                // Renders with the captured object and the composer, passing
                // ChangedFlags.update(1).
                com.stripe.android.paymentsheet.addresselement.m.b(
                    captured as com.stripe.android.paymentsheet.addresselement.p_2,
                    composer,
                    ChangedFlags.update(1),
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Renders the captured string as the label content.
                LabelContent.render(captured as String, composer, ChangedFlags.update(1))
                return Unit
            }
        }
    }
}
