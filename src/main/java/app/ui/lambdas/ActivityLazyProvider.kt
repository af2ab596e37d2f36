/*
 * Produces values for activities and fragments on demand, one branch per kind number set at
 * construction, with the owner cast to the type that branch expects. Most branches read a
 * parcelable from the launching Intent, inflate a view, or build an object from values the owner
 * already holds. One branch relaunches the app's own launch activity. Missing arguments give null
 * in some branches and an exception in others.
 */
package app.ui.lambdas

import O.E1_2
import android.app.Activity
import android.util.Log
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetContract
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.PaymentSheetContractV2
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionContract
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingContract
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentContainerView
import java.io.IOException
import vh.l0_2

class ActivityLazyProvider(
    private val owner: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = owner
        when (kind) {
            0 -> {
                CustomerSheetActivity.e
                // Null when the intent has no "args" extra.
                val intent = (target as CustomerSheetActivity).intent
                return intent.getParcelableExtra<CustomerSheetContract.a_2>("args")
            }
            1 -> {
                Stripe3ds2TransactionActivity.e
                val view: View? = (target as Stripe3ds2TransactionActivity).layoutInflater
                    .inflate(2131558588, null, false)
                // A null root is turned into an exception naming rootView rather than passed on.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root must be a FragmentContainerView, which is handed to Nb.a_2.
                val container = view as FragmentContainerView
                return Nb.a_2(container)
            }
            // Reads a from whatever kb.l_2 the Kb.b_2 returns. Any other type there throws
            // ClassCastException.
            2 -> return ((target as Kb.b_2).get() as kb.l_2).a
            3 -> {
                PaymentSheetActivity.g_4
                val intent = (target as PaymentSheetActivity).intent
                return intent.getParcelableExtra<PaymentSheetContractV2.a_2>("com.stripe.android.paymentsheet.PaymentSheetContract.extra_args")
            }
            4 -> return (target as T4.f_2).a()
            5 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            6 -> {
                val collector = target as Ze.a_2
                val result: String
                // On IOException the branch logs under "JSDI" and returns "[]" in place of the
                // encoded list, so a string is still returned.
                try {
                    val serializer = sh.a_2.a(l0_2.a)
                    // The list is built from the owner's package name and code path.
                    val list = Ze.a_2.a(collector.a.packageName, collector.a.packageCodePath)
                    Ye.b_2.a
                    result = Ye.b_2.a.c(serializer, list)
                } catch (e: IOException) {
                    Log.d("JSDI", "Cannot build debugInfo")
                    return "[]"
                }
                return result
            }
            7 -> {
                CvcRecollectionActivity.d
                return com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.k_2.a_2(
                    (target as CvcRecollectionActivity).b.value as CvcRecollectionContract.a_2
                )
            }
            8 -> {
                PollingActivity.e
                val intent = (target as PollingActivity).intent
                // Here a missing "extra_args" parcelable is an error, not a null result.
                val parcelableExtra = intent.getParcelableExtra<PollingContract.a_2>("extra_args")
                    ?: throw IllegalArgumentException("Required value was null.")
                return parcelableExtra
            }
            9 -> {
                val activity = target as Activity
                // getLaunchIntentForPackage returns null when the package has no launcher entry.
                // In that case nothing is started and Unit is still returned.
                val launchIntent: Intent? = activity.packageManager
                    .getLaunchIntentForPackage(activity.packageName)
                // Clearing the package and calling setFlags, which replaces any flags the intent
                // already had, are both skipped on a null intent.
                launchIntent?.setPackage(null)
                launchIntent?.setFlags(67108864)
                if (launchIntent != null) {
                    activity.startActivity(launchIntent)
                }
                return Unit
            }
            10 -> {
                (target as f.o_2).c()
                return Unit
            }
            11 -> {
                ChallengeActivity.o
                val activity = target as ChallengeActivity
                // Built from the owner's f, b and c values, each cast to the type this call
                // expects, plus ChallengeActivity.o.
                return com.stripe.android.stripe3ds2.views.b_2.a_2(
                    activity.f.value as se.f_2,
                    activity.b.value as se.M_2,
                    activity.c.value as pe.c_2,
                    ChallengeActivity.o
                )
            }
            // Kind 12 calls ChallengeFragment.f. Every kind not matched above, including negative
            // ones, falls to the last branch and needs an E1_2 owner.
            12 -> return ChallengeFragment.f(target as ChallengeFragment)
            else -> return (target as E1_2).d()
        }
    }
}
