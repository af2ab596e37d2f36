/*
 * Supplies values and side effects, one branch per kind number fixed at construction, with the
 * owner cast to the type that branch needs. Several branches read launch arguments from an
 * Intent's extras or a held value and throw when they are absent, so a screen started without its
 * arguments fails at once. One branch caches a configuration in the static field kb.l_2.c, filling
 * it from SharedPreferences on the first call. Another replaces a stored analytics session with a
 * fresh UUID, and another encodes a map to a string with "{}" as the fallback.
 */
package app.ui.lambdas

import Ld.d0_2
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Y_2
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetContract
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationContract
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import app.ui.S1_2
import java.io.IOException
import java.util.UUID
import jh.b0_2
import vh.l0_2

class ActivityDataProvider(
    private val owner: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // found stays null unless a branch fills it, so kind 3's fallback and the null checks in
        // kinds 6 and 10 all test this one variable.
        var configuration: kb.l_2? = null
        var found: Any? = null
        when (kind) {
            0 -> {
                CustomerSheetActivity.e
                val value = (owner as CustomerSheetActivity).b.value as CustomerSheetContract.a_2
                return com.stripe.android.customersheet.s_2.b_2(value)
            }
            1 -> {
                Stripe3ds2TransactionActivity.e
                // A missing value raises the same exception type and message Kotlin uses for an
                // unset lateinit property.
                val args: Stripe3ds2TransactionContract.a_2 = (owner as Stripe3ds2TransactionActivity).c
                    ?: throw UninitializedPropertyAccessException("lateinit property args has not been initialized")
                return args
            }
            2 -> {
                ((owner as Je.v_2) as He.c_2).c().invoke()
                return Unit
            }
            3 -> {
                // The result is true only when the value and its f are present and f is a
                // ye.a_2.a_3. A null value falls back to found, which is null here, so the test
                // gives false.
                val value = ((owner as d0_2).a as b0_2<*>).value as ed.e_2?
                return (value?.f ?: found) is ye.a_2.a_3
            }
            4 -> {
                com.stripe.android.financialconnections.h_2.p(
                    (owner as FinancialConnectionsSheetActivity).s(),
                    com.stripe.android.financialconnections.launcher.b_2.a_2.a,
                    6
                )
                return Unit
            }
            5 -> return (owner as T4.f_2).a()
            6 -> {
                BacsMandateConfirmationActivity.d
                val intent = (owner as BacsMandateConfirmationActivity).intent
                val extras: Bundle? = intent.extras
                if (extras != null) {
                    // Without extras, found stays null and the check below throws.
                    found = s1.a_2.a(extras, "extra_activity_args", BacsMandateConfirmationContract.a_2::class.java)
                }
                if (found == null) {
                    throw IllegalStateException("Cannot start Bacs mandate confirmation flow without arguments")
                }
                return found
            }
            7 -> {
                owner as Ze.a_2
                val result: String
                // An IOException while encoding is logged under the "JSDI" tag and "{}" is
                // returned, so the caller still gets a string.
                try {
                    val serializer = sh.a_2.b(l0_2.a)
                    val map = Ze.a_2.b()
                    Ye.b_2.a
                    result = Ye.b_2.a.c(serializer, map)
                } catch (e: IOException) {
                    Log.d("JSDI", "Cannot build sysDebug")
                    return "{}"
                }
                return result
            }
            8 -> {
                ((owner as CvcRecollectionActivity).c.value as com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.k_2)
                    .h(com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.j.a_2.a)
                return Unit
            }
            9 -> {
                PollingActivity.e
                val activity = owner as PollingActivity
                val argText = activity.q().a
                eh.a_2.d
                val timeValue = activity.q().c
                val unit = eh.c_2.SECONDS
                // q().c and q().d are each passed to C7.b_2.V together with SECONDS, so their
                // numbers are treated as counts of seconds.
                val firstDuration = C7.b_2.V(timeValue, unit)
                val secondDuration = C7.b_2.V(activity.q().d, unit)
                val firstLimit = activity.q().e
                val secondLimit = activity.q().f
                return com.stripe.android.paymentsheet.paymentdatacollection.polling.i_2.a_2(argText, firstDuration, secondDuration, firstLimit, secondLimit)
            }
            10 -> {
                val context = owner as Context
                val cached = kb.l_2.c
                // The first call reads the stored publishable key and optional account id from
                // preferences and stores the new kb.l_2 in the static field. Later calls return
                // the cached instance's a without touching preferences.
                if (cached == null) {
                    val preferences: SharedPreferences = kb.l_2.b_2(context).a
                    val publishableKey = preferences.getString("key_publishable_key", null)
                    if (publishableKey != null) {
                        val accountId = preferences.getString("key_account_id", null)
                        configuration = kb.l_2(publishableKey, accountId)
                        found = configuration
                    }
                    if (found == null) {
                        // Reached only when no publishable key is stored. A missing account id
                        // alone is allowed and is passed as null.
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    kb.l_2.c = configuration
                    // The !! cannot fail here, because reaching this line means found and
                    // configuration hold the same non-null object.
                    return configuration!!.a
                }
                return cached.a
            }
            11 -> {
                (owner as f.o_2).d()
                return Unit
            }
            12 -> {
                val event = S1_2.a_2.a
                (owner as app.ui.H_2).b(event)
                return Unit
            }
            13 -> return (owner as ic.k_2).m.value as String
            14 -> {
                val handle = owner as Y_2
                lb.c_2.a
                // When no session is stored, the handle is left untouched. An a_3 session is kept
                // as it is, and a b_2 session is replaced below.
                val session = handle.b("STRIPE_ANALYTICS_LOCAL_SESSION") as lb.a_2?
                if (session != null) {
                    if (session is lb.a_2.b_2) {
                        // The fresh UUID is written to Db.d_2.g, and its string form is stored
                        // back under the same key, so each call that finds a b_2 session starts a
                        // new id.
                        val uuid = UUID.randomUUID()
                        Db.d_2.g
                        Db.d_2.g = uuid
                        val sessionId = uuid.toString()
                        handle.e(lb.a_2.b_2(sessionId), "STRIPE_ANALYTICS_LOCAL_SESSION")
                    } else if (session !is lb.a_2.a_3) {
                        // Any other subtype of lb.a_2 is rejected with
                        // NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            15 -> return ((owner as v8.z_2).e.value as v8.A_2).a
            else -> {
                ChallengeActivity.o
                var extras: Bundle? = (owner as ChallengeActivity).intent.extras
                if (extras == null) {
                    // A missing bundle becomes Bundle.EMPTY, so the lookup still runs and the
                    // absence is reported by the exception below.
                    extras = Bundle.EMPTY
                }
                val args = s1.a_2.a(extras, "extra_args", ve.i_2::class.java)
                    ?: throw IllegalArgumentException("Required value was null.")
                return args as ve.i_2
            }
        }
    }
}
