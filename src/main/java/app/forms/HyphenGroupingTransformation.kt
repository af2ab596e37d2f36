/*
 * Shows the result of t_2.y0 joined with hyphens and maps cursor offsets as if the text were
 * grouped in pairs.
 */
package app.forms

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import dh.t_2

object HyphenGroupingTransformation : VisualTransformation {
    // Shifts offsets by the hyphens inserted between the groups
    object GroupingOffsetMapping : OffsetMapping {
        /**
         * Offset 3 maps to 3+1+0 = 4 ("12-3"), offset 4 to 4+2-1 = 5 ("12-34").
         */
        override fun originalToTransformed(offset: Int): Int =
            if (offset == 0) 0 else offset + offset / 2 + if (offset % 2 == 0) -1 else 0

        /**
         * Going back, 5 maps to 4 and 4 to 3.
         */
        override fun transformedToOriginal(offset: Int): Int = if (offset == 0) 0 else offset - offset / 3
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = t_2.y0(text.text)
        val grouped = digits.joinToString("-")
        val transformed = AnnotatedString(grouped)
        return TransformedText(transformed, GroupingOffsetMapping)
    }
}
