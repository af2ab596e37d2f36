/*
 * Calls one of four composables again with a single stored payload, chosen by the variant the
 * caller passes in. Variant 0 calls f_2.f with a Function1. Variant 1 calls
 * WidgetComposables.ModifierBox. Variant 2 calls FormComposables.ElementSummary with a
 * FormElement. Any other value calls DetailComposables.DetailContent with a DetailModel.
 */
package paymentsheet.forms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import details.DetailComposables;

import forms.FormComposables;
import forms.FormElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import models.DetailModel;

import widgets.WidgetComposables;

public final class PaymentUiBlock implements Function2 {
    public final int variant;
    public final int changed;
    /**
     * Untyped so one class serves all four variants. The caller must pass the type the chosen
     * branch casts to, or invoke throws ClassCastException.
     */
    public final Object payload;

    public PaymentUiBlock(int changed, int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Every branch ORs bit 0 into changed, so a stored 0 reaches updateChangedFlags as 1.
        switch (variant) {
            case 0: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.f((Function1) this.payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WidgetComposables.ModifierBox((androidx.compose.ui.d_2) this.payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormComposables.ElementSummary((FormElement) this.payload, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailComposables.DetailContent((DetailModel) this.payload, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
