/*
 * Replays one of three composables with captured arguments whenever it is invoked with a Composer.
 * The five-argument constructor fixes kind 0 and leads to DialogContent.Content. The six-argument
 * constructor takes kind from its caller: 1 leads to ChoiceSelector.Select, and any other value
 * leads to a composable in another package that takes a String, an ItemSpec and a one-argument
 * callback. The three Object slots are cast back according to kind.
 */
package app.ui.content;

import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import choices.ChoiceHolder;
import choices.ChoiceSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import specs.ItemSpec;

public final class DialogContentLambda implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final int changed;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Typed entry for the dialog case: first, second and third receive a DialogState, a selected
     * Set and a SelectionListener, which is what the kind 0 branch casts them to.
     */
    public DialogContentLambda(boolean enabled, DialogState dialogState, Set selected, SelectionListener listener, int changed) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = dialogState;
        this.second = selected;
        this.third = listener;
        this.changed = changed;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int kind = this.kind;
        switch (kind) {
            case 0:
                DialogContent.Content(this.enabled, (DialogState) this.first, (Set) this.second, (SelectionListener) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            case 1:
                // For kind 1 the slots hold a ChoiceHolder, a callback and a modifier, and an
                // object of the wrong type throws ClassCastException at these casts.
                ChoiceHolder choiceHolder = (ChoiceHolder) this.first;
                Function1 function1 = (Function1) this.second;
                Modifier modifier = (Modifier) this.third;
                ChoiceSelector.Select(choiceHolder, this.enabled, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            default:
                com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.f_2.d((String) this.first, this.enabled, (ItemSpec) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }

    }

    /**
     * General constructor. The caller must choose kind and the three slot types together, because
     * nothing checks them before invoke casts them.
     */
    public DialogContentLambda(Object first, boolean enabled, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.changed = changed;

    }
}
