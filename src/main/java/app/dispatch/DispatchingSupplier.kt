/*
 * Implements a no-argument function that casts the stored target to the type tied to kind on each
 * call, then reads a value, runs a method or performs a side effect. The target and kind are fixed
 * at construction but only checked when invoke runs. A target of the wrong type for its kind
 * therefore throws ClassCastException at call time. Branches that only act return Unit, and any
 * kind other than 0 to 19 builds a ChallengeFactory around a ChallengeActivity.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.l0_2
import app.challenge.ChallengeFactory
import app.json.JsonDefaults
import app.model.SerializableArgs
import app.payments.ValueHolder
import app.prefs.PrefsContext
import app.scope.ScopeIterator
import app.settings.SettingsHolder
import app.sheet.SheetController
import app.state.MutableValue
import app.tasks.InstanceFactory
import app.viewstate.ActionCallbacks
import app.viewstate.ActionHandler
import app.viewstate.ViewAction
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.n_2
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.googlepaylauncher.m
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.i_2
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.ui.SepaMandateActivity
import com.stripe.android.paymentsheet.ui.k_2
import com.stripe.android.stripe3ds2.views.ChallengeActivity

/**
 * Runs one of several no-argument actions on [target], chosen by [kind].
 */
class DispatchingSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * UNCHECKED_CAST covers kind 6, where target is cast to a generic function type whose
     * parameter types are not checked at runtime.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as CollectBankAccountContract.a_2).c()
            1 -> (target as CustomerSheetActivity).c.invoke() as l0_2.b_2
            2 -> m.a_2((target as GooglePayPaymentMethodLauncherActivity).d)
            3 -> (target as Stripe3ds2TransactionContract.a_2).h
            4 -> (target as ValueHolder).value
            // The state is read on each invoke, so one supplier can return different values over
            // time.
            5 -> (target as SheetController).state.current()
            // Calls target with n_2.a_2 and drops its return value, so this kind always yields
            // Unit.
            6 -> {
                (target as (Any?) -> Any?).invoke(n_2.a_2)
                Unit
            }
            // Mode 0 is Context.MODE_PRIVATE, and the file name is fixed, so every call opens the
            // same preferences file.
            7 -> (target as PrefsContext).context.getSharedPreferences("DefaultPrefsRepository", 0)
            // Returns target itself; the cast only checks that it is an Application.
            8 -> target as Application
            9 -> {
                (target as MutableValue).value = true
                Unit
            }
            10 -> (target as InstanceFactory).create()
            11 -> {
                (target as com.stripe.android.view.h_2).f()
                Unit
            }
            12 -> {
                // The held value is read at call time and cast to a non-null type, so a null or
                // differently typed value throws here.
                val value = (target as BacsMandateConfirmationActivity).b.value as BacsMandateConfirmationContract.a_2
                i_2.b_2(value)
            }
            13 -> JsonDefaults.json.encode(SerializableArgs.serializer(), target as SerializableArgs)
            14 -> (target as PollingActivity).c
            15 -> {
                // The result has to be set before finish, because Android delivers the result
                // recorded when the activity finishes.
                val intent = Intent().putExtra("extra_activity_result", k_2.a_2)
                val activity = target as SepaMandateActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
            16 -> {
                (target as ActionCallbacks).onAction.invoke()
                Unit
            }
            17 -> {
                (target as ActionHandler).handle(ViewAction.Dismiss)
                Unit
            }
            // Casting to a non-null String throws if the lazy value is null.
            18 -> (target as SettingsHolder).lazyText.value as String
            // Each invoke advances the iterator, so consecutive calls yield successive elements as
            // strings.
            19 -> (target as ScopeIterator).next().toString()
            else -> ChallengeFactory(target as ChallengeActivity)
        }
    }
}
