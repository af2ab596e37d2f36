/*
 * Calls one of two composables again with captured arguments, chosen by variant. The String
 * constructor sets 0 and leads to OptionComposables.LabeledOption. The other constructor sets 1
 * and leads to ToggleComposables.ToggleRow. The fields are typed broadly so both argument sets fit
 * in them.
 */
package compose.wrappers;

import actions.ClickAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import toggles.ToggleComposables;

public final class StringOrModifierBlock implements Function2 {
    public final int variant;
    public final Object item;
    /**
     * Holds a Function0 callback in variant 0 and a ClickAction in variant 1. invoke casts it back
     * to ClickAction before passing it to ToggleRow.
     */
    public final Function0 content;
    public final boolean flag;

    public StringOrModifierBlock(java.lang.String item, boolean flag, Function0 content, int changed) {
        this.variant = 0;
        this.item = item;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the constructors set variant, so it is 0 or 1. Any value but 0 falls through to
        // ToggleRow.
        switch (variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                OptionComposables.LabeledOption((java.lang.String) this.item, this.flag, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // Each branch has its own fixed constant: 1 for the labeled option and 7 for the
                // toggle row.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ToggleComposables.ToggleRow((androidx.compose.ui.d_2) this.item, (ClickAction) this.content, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public StringOrModifierBlock(androidx.compose.ui.d_2 item, ClickAction content, boolean flag, int changed) {
        this.variant = 1;
        this.item = item;
        this.content = content;
        this.flag = flag;
    }
}
