/*
 * Adapts many unrelated one-argument actions to a single Function1 built from a target and a kind
 * number. invoke casts both the argument and the stored target to the types its kind expects, so a
 * mismatched pair fails with ClassCastException only when invoked, not at construction. Kinds 0
 * and 3 return a one-element list pairing the target's identifier with the field entry, kind 8
 * returns a value built from the host, and the rest act on the target or receiver and return Unit.
 */
package app.forms

import app.descriptors.DescriptorBuilder
import app.entries.FieldEntry
import app.graphics.LayerScope
import app.host.ActivityHost
import app.models.DescribedItem
import app.runtime.ValueState
import app.semantics.SemanticsAction
import app.semantics.SemanticsActions
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.serializers.ListBackedSerializer
import app.ui.content.Element
import app.unit.DpValue
import app.util.ListFactory
import com.stripe.android.view.CardMultilineWidget

// Dispatches to one of several callbacks, selected by kind
public class CallbackAdapter(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(arg: Any?): Any? {
        // Values 0 to 9 select a branch; every other value, negatives included, falls to the else
        // branch.
        when (kind) {
            0 -> {
                val entry = arg as FieldEntry
                val identifier = (target as FieldElement).identifier
                return ListFactory.singletonOf(Pair(identifier, entry))
            }
            1 -> {
                val scope = arg as LayerScope
                // The Dp is read from the state on each call, so every invocation uses the state's
                // current value, converted to pixels by the scope.
                scope.setLayerValue(scope.toPx(((target as ValueState<*>).value as DpValue).value))
                return Unit
            }
            2 -> {
                val result = arg as com.stripe.android.link.d_2
                val q = (target as com.stripe.android.link.g_2).q
                // When q is null nothing is invoked, but the branch still returns Unit.
                if (q != null) {
                    q.invoke(result)
                }
                return Unit
            }
            3 -> {
                val entry = arg as FieldEntry
                val identifier = (target as Element).identifier
                return ListFactory.singletonOf(Pair(identifier, entry))
            }
            4 -> {
                val screen = arg as com.stripe.android.link.i_2
                (target as Function2<Any?, Any?, Any?>).invoke(screen, true)
                return Unit
            }
            5 -> {
                (target as CardMultilineWidget).h.setLoading(arg as Boolean)
                return Unit
            }
            6 -> {
                SemanticsSetters.setContentLabel(arg as SemanticsReceiver, (target as DescribedItem).content.description)
                return Unit
            }
            7 -> {
                val receiver = arg as SemanticsReceiver
                // Wraps the target with selector 6 for the semantics action; the target itself is
                // not run here.
                val action = CallbackWrapper(target as Function0<*>, 6)
                receiver.set(SemanticsActions.primaryAction, SemanticsAction(null, action))
                return Unit
            }
            8 -> {
                val host = arg as ActivityHost
                // The cast only checks the target's type; the result is built from the host alone.
                target as com.stripe.android.b_2
                return com.stripe.android.a_2.b_2(host)
            }
            9 -> {
                val builder = arg as DescriptorBuilder
                builder.annotations = (target as ListBackedSerializer).annotations
                return Unit
            }
            else -> {
                // The Boolean is type-checked but never used; a non-Boolean argument throws here.
                arg as Boolean
                ((target as com.stripe.android.paymentelement.embedded.manage.a_2).f.get() as com.stripe.android.paymentelement.embedded.manage.g_2)
                    .a(com.stripe.android.paymentelement.embedded.manage.g_2.a_2.a_3.a)
                return Unit
            }
        }
    }
}
