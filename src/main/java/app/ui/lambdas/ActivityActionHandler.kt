/*
 * Runs one of several actions against an owner object, chosen by the kind number fixed at
 * construction. Each call to invoke casts the owner to the type its branch expects, so a kind
 * paired with an owner of another type fails with ClassCastException. Branches that only act
 * return Unit. The others return a value looked up from the owner or built around it, and nothing
 * is kept between calls.
 */
package app.ui.lambdas

import app.forms.ActionLambda2
import T.j0_2
import android.view.View
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.stripe.android.auth.PaymentBrowserAuthContract
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.view.PaymentAuthWebViewActivity

class ActivityActionHandler(
    private val owner: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = owner
        when (kind) {
            0 -> {
                CustomerSheetActivity.e
                (target as CustomerSheetActivity).r().p(com.stripe.android.customersheet.n_2.c_2.a)
                return Unit
            }
            1 -> {
                val newValue = java.lang.Boolean.TRUE
                (target as j0_2<Any?>).value = newValue
                return Unit
            }
            2 -> {
                PaymentAuthWebViewActivity.f
                val intent = (target as PaymentAuthWebViewActivity).intent
                // Yields null when the launching intent carries no "extra_args" parcelable,
                // because no default is supplied here.
                return intent.getParcelableExtra<PaymentBrowserAuthContract.a_2>("extra_args")
            }
            3 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            4 -> {
                val handler = target as Zc.q_2
                handler.h()
                handler.g.invoke()
                handler.c.h()
                return Unit
            }
            5 -> {
                BacsMandateConfirmationActivity.d
                (target as BacsMandateConfirmationActivity).q()
                    .h(com.stripe.android.paymentsheet.paymentdatacollection.bacs.h_2.a_2.a)
                return Unit
            }
            6 -> return ComponentActivity.b(target as ComponentActivity)
            7 -> {
                val serializer = target as rh.d_2
                // The descriptor gets the fixed name "kotlinx.serialization.Polymorphic", an empty
                // array of th.e_2 and an ActionLambda2 of kind 8 built on the same serializer. The
                // serializer's a field is then passed with it to th.b_2.
                val descriptor = th.h_2.b(
                    "kotlinx.serialization.Polymorphic", th.c_2.a_2.a, arrayOf<th.e_2>(),
                    ActionLambda2(serializer, 8)
                )
                val baseClass = serializer.a
                return th.b_2(descriptor, baseClass)
            }
            8 -> {
                ManageActivity.g_4
                return com.stripe.android.paymentelement.embedded.manage.k_2.a_2(
                    Dd.a_2(target as ManageActivity, 14)
                )
            }
            else -> {
                CardScanActivity.c
                // Inflated with no parent and attachToRoot false, so the root comes back detached.
                val view: View = (target as CardScanActivity).layoutInflater.inflate(2131558590, null, false)
                // The inflated tree must hold the child with this ID. When it doesn't, the failure
                // names the missing resource here instead of surfacing later.
                if (B3.b_2.G(2131362301, view) as FragmentContainerView? == null) {
                    val resourceName = view.resources.getResourceName(2131362301)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                // The root must be a ConstraintLayout, or the cast throws.
                return ze.a_2(view as ConstraintLayout)
            }
        }
    }
}
