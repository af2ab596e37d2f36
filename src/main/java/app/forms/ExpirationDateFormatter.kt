package app.forms

import androidx.core.os.LocaleListCompat
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.core.strings.resolvableString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps raw expiration digits to display text. Up to two leading digits are read as the month and
 * the rest as the year. Example: "1234" gives December with year 2034, and "523" gives May with
 * year 2023.
 */
object ExpirationDateFormatter : Function1<String, ResolvableString> {
    override fun invoke(raw: String): ResolvableString {
        if (raw.isEmpty()) {
            return resolvableString(2131952225)
        }
        // Fail the guard if we can't parse the number
        if (raw.toIntOrNull() == null) {
            return raw.resolvableString
        }

        // A first digit other than 0 or 1 can only start a single-digit month
        val isSingleDigitStart = raw.isNotBlank() && raw[0] != '0' && raw[0] != '1'
        // Two leading digits above 12 can't form a month
        val isInvalidTwoDigitMonth = raw.length > 1 && raw.take(2).toInt() > 12
        // "13" splits as month 1 and year 3, because 13 is not a month.
        val monthLength = if (isSingleDigitStart || isInvalidTwoDigitMonth) 1 else 2

        // Split into month and year
        val month = raw.take(monthLength).toIntOrNull()
        val year = raw.slice(monthLength..raw.lastIndex).toIntOrNull()

        try {
            if (month != null) {
                // The month name follows the first locale in the default list, falling back to the
                // JVM default locale.
                val rawLocale = LocaleListCompat.getDefault()[0] ?: Locale.getDefault()
                val monthString = SimpleDateFormat("MM", rawLocale).parse(month.toString())
                    ?.let {
                        SimpleDateFormat("MMMM", rawLocale).format(it)
                    }

                return when {
                    year == null ->
                        resolvableString(2131952227, monthString)
                    // "13" ends here, because the year part has a single digit.
                    year in 0..9 ->
                        // Only the first digit of the year has been entered
                        resolvableString(2131952228, monthString)
                    else ->
                        resolvableString(2131952224, monthString, year + 2000)
                }
            }
            // Only reached when the month part could not be parsed.
            return raw.resolvableString
        } catch (e: ParseException) {
            return raw.resolvableString
        }
    }
}
