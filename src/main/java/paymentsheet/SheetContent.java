/*
 * Stores the arguments of one of two composable calls and replays the call with a Composer. kind
 * 0, set by the SheetConfig constructor, calls FormComposables.sheetContent, and kind 1, set by
 * the Set constructor, calls SelectionScreens.content. Both kinds share the loading flag, the
 * CvcController, the Modifier and the flag word, while content and items change type by kind. Each
 * branch sets bit 0 of changedFlags before ComposerUtils.updateChangedFlags.
 */
package paymentsheet;

import elements.CvcController;
import elements.FormFieldValues;
import elements.SheetConfig;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import selection.SelectionScreens;

import java.util.List;
import java.util.Set;

public final class SheetContent implements Function2 {
    // selects which of the merged composable calls this instance performs
    public final int kind;
    /**
     * A SheetConfig for kind 0 and a Set for kind 1.
     */
    public final Object content;
    public final boolean isLoading;
    /**
     * A FormFieldValues for kind 0 and a List for kind 1.
     */
    public final Object items;
    public final CvcController controller;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * This constructor takes the boolean first, while the Set constructor takes the collection
     * first.
     */
    public SheetContent(boolean b, SheetConfig sheetConfig, CvcController paymentMethod, FormFieldValues onModeChange, androidx.compose.ui.Modifier billingDetails, int i1) {
        this.kind = 0;
        this.isLoading = b;
        this.content = sheetConfig;
        this.controller = paymentMethod;
        this.items = onModeChange;
        this.modifier = billingDetails;
        this.changedFlags = i1;
    }

    public SheetContent(Set history, boolean isLoading, List labels, CvcController cvcController, androidx.compose.ui.Modifier select, int i2) {
        this.kind = 1;
        this.content = history;
        this.isLoading = isLoading;
        this.items = labels;
        this.controller = cvcController;
        this.modifier = select;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer)composer;
                // Unboxed but unused, as in the other branch.
                int integer = ((Integer)i).intValue();
                int old = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FormFieldValues onFormFieldValuesChanged = (FormFieldValues)this.items;
                androidx.compose.ui.Modifier bsModifier = this.modifier;
                FormComposables.sheetContent(this.isLoading, (SheetConfig)this.content, this.controller, onFormFieldValuesChanged, bsModifier, composer2, old);
                break;
            default:
                Composer composer3 = (Composer)composer;
                int integer2 = ((Integer)i).intValue();
                int old2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                CvcController cvcController = this.controller;
                androidx.compose.ui.Modifier select = this.modifier;
                SelectionScreens.content((Set)this.content, this.isLoading, (List)this.items, cvcController, select, composer3, old2);
                break;
        }
        return Unit.a;
    }
}
