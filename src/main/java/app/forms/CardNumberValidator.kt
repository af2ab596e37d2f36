/*
 * Classifies a typed card number against the expected length for its network, returning an empty,
 * incomplete, complete or error state.
 */
package app.forms

import app.cards.CardNetwork
import app.ui.content.ValidationResult

object CardNumberValidator {

    @JvmStatic
    fun validateNumber(
        brand: CardNetwork,
        number: String,
        maxLength: Int
    ): ValidationResult {
        val isEligibleBrand = brand.brandCode() != -1

        return when {
            number.isEmpty() -> ValidationResult.Invalid.Empty

            // Unknown is tested before eligibility, so an unknown brand never errors: any length
            // other than maxLength, shorter or longer, counts as Valid.Incomplete.
            brand == CardNetwork.Unknown -> {
                if (number.length == maxLength) {
                    ValidationResult.Valid.Complete
                } else {
                    ValidationResult.Valid.Incomplete
                }
            }

            // With maxLength 16, an eligible brand gives Invalid.Incomplete for 15 digits, an
            // error for 17 and Complete for 16.
            isEligibleBrand && number.length < maxLength ->
                ValidationResult.Invalid.Incomplete(2131952263)

            isEligibleBrand && number.length > maxLength ->
                ValidationResult.Invalid.Error(resId = 2131952263)

            isEligibleBrand && number.length == maxLength ->
                ValidationResult.Valid.Complete

            else -> ValidationResult.Invalid.Error(resId = 2131952263)
        }
    }

}
