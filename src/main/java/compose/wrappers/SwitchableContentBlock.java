/*
 * Lets a composer run either ContentSections.StateSection or FormComposables.ElementView again
 * with a stored modifier, payload and changed bits. The constructor used sets variant to 0 or 1.
 * invoke casts payload back to SectionState or FormElement to match.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import forms.FormComposables;
import forms.FormElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentBlock implements Function2 {
    public final int variant;
    /**
     * The caller's changed bits, kept for both variants. invoke ORs in bit 0, so a stored 2
     * reaches updateChangedFlags as 3.
     */
    public final int changed;
    public final Object payload;
    public final androidx.compose.ui.d_2 modifier;

    public SwitchableContentBlock(androidx.compose.ui.d_2 modifier, SectionState payload, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentSections.StateSection(this.modifier, (SectionState) this.payload, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // ElementView takes the payload before the modifier, the reverse of StateSection,
                // matching the second constructor's parameter order.
                FormComposables.ElementView((FormElement) this.payload, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchableContentBlock(FormElement payload, androidx.compose.ui.d_2 modifier, int changed) {
        this.variant = 1;
        this.payload = payload;
        this.modifier = modifier;
        this.changed = changed;
    }
}
