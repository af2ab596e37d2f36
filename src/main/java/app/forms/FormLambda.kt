/*
 * Bundles ten unrelated one-argument lambdas into one class, picking the body by the index fixed
 * at construction. Each branch casts its argument to the type it expects, so a mismatched argument
 * throws ClassCastException; any index outside 0 to 9 falls to the else branch, which copies a
 * FormState with defaults.
 */
package app.forms

import android.app.Application
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import countrypicker.CountryOption
import fieldstate.FieldValue
import formstate.FormState
import linkargs.LinkArgsNotFoundException
import linkargs.NativeLinkArgs
import linkcomponent.NativeLinkComponent
import linkscreens.Screen
import paymentdetails.PaymentDetailsEvent
import paymentdetails.PaymentDetailsList
import providers.LinkArgsSupplier
import app.dispatch.DispatchingSupplier
import java.util.NoSuchElementException

class FormLambda(
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (index) {
        0 -> {
            val match = arg as MatchResult
            // A match of "B" (code 66) yields "11"; an empty match throws instead.
            val value = match.value
            if (value.isEmpty()) {
                throw NoSuchElementException("Char sequence is empty.")
            }
            // Letters map to numbers starting at 10 ('A' is 65)
            (value[0].code - 55).toString()
        }
        1 -> {
            val match = arg as MatchResult
            // Group 1 becomes the link text and group 2 the href, so the regex must define both
            // groups.
            val url = match.groupValues[2]
            val label = match.groupValues[1]
            "<a href=\"" + url + "\">" + label + "</a>"
        }
        2 -> {
            val extras = arg as CreationExtras
            val handle: SavedStateHandle = extras.createSavedStateHandle()
            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            // Missing arguments under "native_link_args" stop creation with
            // LinkArgsNotFoundException rather than building a component from null.
            val args = handle.get<NativeLinkArgs>("native_link_args")
                ?: throw LinkArgsNotFoundException("NativeLinkArgs not found")
            val configuration = args.configuration
            // Returns the view model built by the component, not the component itself.
            NativeLinkComponent(
                configuration,
                DispatchingSupplier(args, 4),
                LinkArgsSupplier(args, 1),
                application,
                handle,
                application,
                args.launchFlag,
                args.launchExtra,
            ).viewModel()
        }
        3 -> {
            // An empty map passes the all check and is returned; the cast does not check value
            // types, so a non-FieldValue value fails only when isComplete is read.
            @Suppress("UNCHECKED_CAST")
            val map = arg as Map<Any?, FieldValue>
            // The map only when every entry is complete
            if (map.values.all { it.isComplete }) map else null
        }
        4 -> {
            G0.x_2.g(arg as SemanticsPropertyReceiver, "CircularProgressIndicator")
            Unit
        }
        5 -> {
            arg as CountryOption
            Unit
        }
        6 -> {
            arg as PaymentDetailsEvent
            Unit
        }
        // An item with id 7 gives the key "payment_detail_7".
        7 -> "payment_detail_" + (arg as PaymentDetailsList.Item).id
        8 -> (arg as Screen) is Screen.Target
        9 -> {
            G0.y_2.a(arg as SemanticsPropertyReceiver)
            Unit
        }
        else -> FormState.copyWithDefaults(arg as FormState, null, null, 3)
    }
}
