/*
 * Captures every argument of FormComposables.complexContent, including two changed-flag words, and
 * replays the call when invoked with a Composer. The constructor only stores fields, and invoke
 * passes them back in the same order, so a new parameter must be added to the constructor, the
 * fields and the call together. The first flag word gets bit 0 set before
 * ComposerUtils.updateChangedFlags, while the second goes through unchanged.
 */
package paymentsheet;

import sheetui.FooterContent;
import sheetui.HeaderContent;

import elements.CvcController;
import elements.FormFieldValues;
import elements.ItemController;
import elements.Label;
import elements.SheetConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import navigation.Screen;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ComplexContent implements Function2 {
    public final FormScreenState state;
    public final Screen config;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Label primaryLabel;
    public final Label secondaryLabel;
    public final ItemController cardData;
    public final SheetConfig controller;
    public final CvcController items;
    public final FormFieldValues form;
    public final HeaderContent header;
    public final FooterContent footer;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isExpanded;
    public final Function0 onClick;
    /**
     * First flag word; invoke ORs in 1, so a stored 6 reaches updateChangedFlags as 7.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed to updateChangedFlags without change.
     */
    public final int changedFlags1;

    public ComplexContent(
            FormScreenState state,
            Screen config,
            boolean isLoading,
            boolean isEnabled,
            boolean isSelected,
            Label primaryLabel,
            Label secondaryLabel,
            ItemController cardData,
            SheetConfig controller,
            CvcController items,
            FormFieldValues form,
            HeaderContent header,
            FooterContent footer,
            androidx.compose.ui.Modifier modifier,
            boolean isExpanded,
            Function0 onClick,
            int changedFlags,
            int changedFlags1
    ) {
        this.state = state;
        this.config = config;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.cardData = cardData;
        this.controller = controller;
        this.items = items;
        this.form = form;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        this.isExpanded = isExpanded;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer)composer;
        ((Integer)i).intValue();
        int old = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int old2 = ComposerUtils.updateChangedFlags(this.changedFlags1);
        boolean isExpanded = this.isExpanded;
        Function0 onClick = this.onClick;
        // The arguments must follow complexContent's parameter order; several neighbours share a
        // type, such as the three booleans and the two Labels, so a swap would still compile.
        FormComposables.complexContent(this.state, this.config, this.isLoading, this.isEnabled, this.isSelected, this.primaryLabel, this.secondaryLabel, this.cardData, this.controller, this.items, this.form, this.header, this.footer, this.modifier, isExpanded, onClick, composer2, old, old2);
        return Unit.a;
    }
}
