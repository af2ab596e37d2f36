/*
 * Displays a card number with a space after each group of four characters, leaving the stored text
 * unchanged; cursor positions between the two are translated by GroupSpacing.OffsetTranslator.
 */
package app.forms

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val stringBuilder = StringBuilder()
        for (n in text.text.indices) {
            val c = text.text[n]
            stringBuilder.append(c)
            // A space after every fourth character, up to index 32
            if (n % 4 == 3 && n < 33) {
                // "12345678" becomes "1234 5678 ", a trailing space included.
                stringBuilder.append(" ")
            }
        }

        val cardNumberWithSpaces = AnnotatedString(stringBuilder.toString())
        return TransformedText(cardNumberWithSpaces, GroupSpacing.OffsetTranslator())
    }
}
