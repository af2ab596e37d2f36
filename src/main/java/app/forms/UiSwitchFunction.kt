/*
 * Maps one argument to a result picked by kind. Results include a text field's validity,
 * registration of the navigation destinations, bold markup around a regex group, complete form
 * entries, account enablement, a list's last field identifier, heading semantics and a selection's
 * value. Kinds 3 and 6 only check the argument's type.
 */
package app.forms

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.navigation.NavGraphBuilder
import com.stripe.android.paymentsheet.ui.PrimaryButton
import elements.FieldIdentifier
import elements.TextFieldState
import fields.FormFieldEntry
import model.AccountStatus
import navigation.Destination
import navigation.bottomSheet
import navigation.composable
import selection.Selection

class UiSwitchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as TextFieldState).isValid()
            // Registers sixteen composable screens and five bottom sheets by mutating the builder,
            // then returns Unit.
            1 -> {
                val builder = p1 as NavGraphBuilder
                builder.composable(Destination.FirstScreen)
                builder.composable(Destination.SecondScreen)
                builder.composable(Destination.ThirdScreen)
                builder.bottomSheet(Destination.FirstSheet)
                builder.bottomSheet(Destination.SecondSheet)
                builder.composable(Destination.FourthScreen)
                builder.composable(Destination.FifthScreen)
                builder.composable(Destination.SixthScreen)
                builder.composable(Destination.SeventhScreen)
                builder.composable(Destination.EighthScreen)
                builder.composable(Destination.NinthScreen)
                builder.composable(Destination.TenthScreen)
                builder.bottomSheet(Destination.ThirdSheet)
                builder.composable(Destination.EleventhScreen)
                builder.composable(Destination.TwelfthScreen)
                builder.composable(Destination.ThirteenthScreen)
                builder.composable(Destination.FourteenthScreen)
                builder.composable(Destination.FifteenthScreen)
                builder.composable(Destination.SixteenthScreen)
                builder.bottomSheet(Destination.FourthSheet)
                builder.bottomSheet(Destination.FifthSheet)
                Unit
            }
            // Wraps the first capture group in bold HTML tags, so a group of Total comes out as
            // Total in bold. A pattern with no group throws IndexOutOfBoundsException.
            2 -> "<b>" + (p1 as MatchResult).groupValues[1] + "</b>"
            3 -> {
                p1 as PrimaryButton.State
                Unit
            }
            4 -> FormFieldEntry(p1 as String?, true)
            // A null status and a disabled status both give false.
            5 -> (p1 as AccountStatus?)?.isEnabled == true
            6 -> {
                p1 as Function3<*, *, *>?
                Unit
            }
            // An empty list throws NoSuchElementException, and a last element of another type
            // throws ClassCastException.
            7 -> (p1 as List<*>).last() as FieldIdentifier
            8 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            // Any kind above 9 returns the argument cast to String.
            9 -> (p1 as Selection.Option).value
            else -> p1 as String
        }
    }
}
