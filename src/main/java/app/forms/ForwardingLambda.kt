/*
 * Dispatches a one-argument call on kind, casting target per branch. Kind 0 is BankAccountField's
 * bank-name lookup, kind 3 forwards a string to a wrapped function, and kind 4 applies optional
 * text to semantics. The remaining kinds pick a launcher, create a view model or fill a lazy list.
 */
package app.forms

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import args.ScreenArgs
import com.stripe.android.payments.core.authentication.threeds2.c_2
import di.ScreenComponent
import host.AuthHost
import list.ListBodyContent
import list.ListScreenLambdas
import list.ListState

/** Single-argument function whose body is selected by [kind]. */
class ForwardingLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Banks are checked in list order, and the first one whose a value starts the text
            // supplies its b value. An empty list or no match yields null.
            val textFieldValue = value as String
            (target as BankAccountField).banks
                .filter { textFieldValue.startsWith(it.a) }
                .map { it.b }
                .firstOrNull()
        }
        1 -> {
            val host = value as AuthHost
            val launcher = (target as com.stripe.android.payments.core.authentication.threeds2.b_2).e
            // Without a launcher, the host itself is passed on instead.
            if (launcher != null) c_2.b_2(launcher) else c_2.a_2(host)
        }
        2 -> (target as ScreenComponent).viewModelFactory().create(ScreenArgs(0))
        3 -> {
            (target as Function1<String, Any?>).invoke(value as String)
            Unit
        }
        4 -> {
            val receiver = value as SemanticsPropertyReceiver
            val text = target as String?
            if (text != null) {
                G0.x_2.e(receiver, text)
            }
            Unit
        }
        else -> {
            val scope = value as LazyListScope
            // A fixed leading item always comes first, followed by one item that renders the list
            // state.
            scope.item(content = ListScreenLambdas.leadingItem)
            val body = ListBodyContent(target as ListState)
            scope.item(content = composableLambdaInstance(4004632, true, body))
            Unit
        }
    }
}
