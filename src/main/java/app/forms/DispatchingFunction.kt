/*
 * Implements a one-argument function that casts p1 and, for most kinds, the stored target to the
 * types tied to kind. It then returns a derived value, or Unit after a side effect. Kind 0 ignores
 * target. Any kind other than 0 to 7 treats target as the networking a_2 and sends an analytics
 * request through it. A mismatched type throws ClassCastException only when invoke runs.
 */
package app.forms

import app.elements.FieldError
import app.elements.FieldSettings
import app.events.FormEvent
import app.events.FormEventHandler
import app.host.LaunchHost
import app.inject.LazyProvider
import app.launch.LauncherRegistry
import app.methods.SelectedMethod
import app.results.SelectionResult
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver
import app.sheetstate.SheetState
import com.stripe.android.customersheet.n_2
import com.stripe.android.customersheet.s_2
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.r_2
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory

/**
 * Runs one of several single-argument actions on [target], chosen by [kind].
 */
class DispatchingFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // This is an identity cast; a null or non-String p1 throws.
            0 -> p1 as String
            1 -> {
                (target as s_2).p(n_2.j(p1 as SelectionResult))
                Unit
            }
            2 -> {
                val host = p1 as LaunchHost
                val launcher = ((target as LazyProvider).get() as LauncherRegistry).launcher
                // A launcher held by the registry takes priority, and host is used only when that
                // launcher is null.
                if (launcher != null) {
                    com.stripe.android.a_2.c_2(launcher)
                } else {
                    com.stripe.android.a_2.b_2(host)
                }
            }
            3 -> {
                // Example: p1 false with a required field gives a FieldError, while p1 true or an
                // optional field gives null.
                if (!(p1 as Boolean) && (target as FieldSettings).isRequired) FieldError(2131952235, null) else null
            }
            4 -> {
                SemanticsProperties.setLabel(p1 as SemanticsReceiver, target as String)
                Unit
            }
            5 -> {
                FinancialConnectionsSessionManifest.a(
                    p1 as FinancialConnectionsSessionManifest,
                    null,
                    target as r_2,
                    -8388609,
                )
            }
            6 -> {
                (p1 as Boolean) && (target as SheetState).config.isEnabled
            }
            7 -> {
                // Only the selected method's code is forwarded in the event.
                val selectedLpm = p1 as SelectedMethod
                (target as FormEventHandler).onEvent(FormEvent.MethodSelected(selectedLpm.code))
                Unit
            }
            else -> {
                val repository = target as com.stripe.android.networking.a_2
                // The request is built from the repository's own j_2 with the SetupIntentRefresh
                // event; the nulls and 62 are passed unchanged.
                val request = PaymentAnalyticsRequestFactory.c(
                    repository.j_2,
                    PaymentAnalyticsEvent.SetupIntentRefresh,
                    null,
                    null,
                    null,
                    null,
                    null,
                    62,
                )
                repository.g.a(request)
                Unit
            }
        }
    }
}
