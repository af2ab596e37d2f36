/*
 * Configures a numeric input field for a six-digit code. Typed text is cut to its first six
 * digits, then validated against a lazily built Regex before the digit and length checks run.
 */
package app.forms

import app.text.TextTransformation
import app.ui.content.FieldConfig
import app.ui.content.FieldState
import app.ui.content.ValidationResult
import app.unit.Direction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VerificationCodeField : FieldConfig {

    override val label: Int = 2131952173
    override val icon: Int = 0
    override val inputType: Int = 3
    override val placeholder: String? = null
    override val isFocused: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val fieldState: StateFlow<FieldState?> = MutableStateFlow(null)
    override val layoutDirection: Direction? = null
    override val trailingIcon: TextTransformation? = null

    // Lazily built pattern used to recognise an accepted code
    val focusedFlow: Lazy<Any?> = lazy(ValueProvider(0))

    /**
     * For example, "12a34-567" becomes "123456".
     */
    override fun filterDigits(userTyped: String): String = userTyped.filter { it.isDigit() }.take(6)

    override fun formatForDisplay(rawValue: String): String = rawValue

    override fun toDisplayName(displayName: String): String = displayName

    override fun validate(input: String): ValidationResult {
        // The match runs before the empty check, so the first validation always builds the lazy
        // pattern.
        val containsMatchIn = (focusedFlow.value as Regex).containsMatchIn(input)
        // A match is reported as Valid.Incomplete, never as Complete.
        return if (input.isEmpty()) {
            ValidationResult.Invalid.Empty
        } else if (containsMatchIn) {
            ValidationResult.Valid.Incomplete
        } else {
            // Without a match, any non-digit gives an error; otherwise fewer than six digits give
            // Invalid.Incomplete and six or more give an error, so "123" is incomplete and "12a"
            // is an error.
            for (i in 0 until input.length) {
                if (!input[i].isDigit()) {
                    return ValidationResult.Invalid.Error(resId = 2131952261)
                }
            }
            if (input.length < 6) {
                ValidationResult.Invalid.Incomplete(2131952248)
            } else {
                ValidationResult.Invalid.Error(resId = 2131952261)
            }
        }
    }

}
