/*
 * Implements a two-argument function whose branch is picked by kind alone. It captures nothing, so
 * every branch works only from its two arguments. Branches settle a card brand, measure intrinsic
 * size and find the last visible field id. Others render composables with a changed-flags value,
 * copy state records with a confirmation outcome, and combine booleans.
 */
package app.forms

import accounts.AccountFormState
import checkout.CheckoutState
import confirmation.ConfirmationOutcome
import coroutines.CopyableContextElement
import details.DetailsContent
import fields.FieldIdentifier
import launch.LaunchState
import layout.IntrinsicMeasurable
import model.CardBrand
import notice.NoticeContent
import runtime.ChangedFlags
import androidx.compose.runtime.Composer
import status.StatusContent
import summary.SummaryContent

import kotlin.coroutines.CoroutineContext

class ChoiceSelectionLambda(
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Discards its first argument and keeps only the kind.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                val list = p1 as List<CardBrand>
                val sel = p2 as CardBrand
                // A list with exactly one brand wins; an empty list, or one with several brands,
                // falls back to the selected brand.
                list.singleOrNull() ?: sel
            }
            1 -> {
                val measurable = p1 as IntrinsicMeasurable
                val size = p2 as Int
                measurable.intrinsicSize(size)
            }
            2 -> {
                // Last text field id that is not hidden.
                val hiddenIds = p1 as Set<FieldIdentifier>
                val order = p2 as List<FieldIdentifier>
                // Scans from the end and returns the first id not in hiddenIds, or null when every
                // id is hidden or the order is empty. With order [a, b, c] and c hidden, the
                // result is b.
                for (element in order.asReversed()) {
                    val candidate = element as FieldIdentifier
                    if (!hiddenIds.contains(candidate)) return candidate
                }
                null
            }
            3 -> {
                // Only checks the argument types and returns Unit.
                p1 as String
                p2 as Throwable
                Unit
            }
            4 -> {
                val field = p1 as Composer
                // This and every other Composer branch pass ChangedFlags.update(1) together with
                // the composer.
                SummaryContent.render(ChangedFlags.update(1), field)
                Unit
            }
            5 -> {
                val receiver = p1 as CheckoutState
                val result = p2 as ConfirmationOutcome
                CheckoutState.copy(receiver, null, result, null, 11)
            }
            6 -> {
                val field = p1 as Composer
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.f_2.e(ChangedFlags.update(1), field)
                Unit
            }
            7 -> {
                // Returns the first string and drops the second.
                val using = p1 as String
                p2 as String
                using
            }
            8 -> {
                val a = p1 as Boolean
                val b = p2 as CoroutineContext.Element
                // Used as a fold over context elements: once any element is a
                // CopyableContextElement the result stays true. For example, false followed by a
                // copyable element gives true.
                a || b is CopyableContextElement
            }
            9 -> {
                val field = p1 as Composer
                NoticeContent.render(ChangedFlags.update(1), field)
                Unit
            }
            10 -> {
                // The result is true only when both flags are false.
                val left = p1 as Boolean
                val right = p2 as Boolean
                (!left && !right)
            }
            11 -> {
                val receiver = p1 as LaunchState
                val result = p2 as ConfirmationOutcome
                LaunchState.copy(receiver, result, null, null, null, null, null, 126)
            }
            12 -> {
                val field = p1 as Composer
                DetailsContent.render(ChangedFlags.update(1), field)
                Unit
            }
            13 -> {
                val field = p1 as Composer
                StatusContent.render(ChangedFlags.update(1), field)
                Unit
            }
            else -> {
                val receiver = p1 as AccountFormState
                val result = p2 as ConfirmationOutcome
                AccountFormState.copy(receiver, result, null, null, 29)
            }
        }
    }
}
