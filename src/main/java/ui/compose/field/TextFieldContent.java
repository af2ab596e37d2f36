/*
 * Stores the arguments of one text field call so the call can be repeated later as a function of a
 * Composer and a changed value. invoke only type-checks the incoming value and computes its mask
 * from the stored flags with bit 0 set. It forwards the stored fields and the untouched second
 * mask to FieldComposables.textField.
 */
package ui.compose.field;

import kotlin.Unit;

import content.ContentLambda;

import foundation.FieldOptions;
import foundation.FieldState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import text.FieldTextStyle;

public final class TextFieldContent implements Function2 {
    public final FieldTextStyle textStyle;
    public final androidx.compose.ui.d_2 modifier;
    public final ContentLambda leadingIcon;
    public final ContentLambda colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final FieldOptions.Interaction interactionSource;
    public final FieldState state;
    public final int flags;
    public final int changedFlags;

    public TextFieldContent(androidx.compose.ui.d_2 modifier, FieldState state, boolean enabled, FieldOptions.Interaction interactionSource, boolean readOnly, FieldTextStyle textStyle, ContentLambda colors, ContentLambda leadingIcon, int flags, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set here; for example, stored flags 4 becomes 5 before
        // updateChangedFlags.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ContentLambda leadingIcon = this.leadingIcon;
        int i = this.changedFlags;
        // Arguments follow the constructor's parameter order; changedFlags goes through as the
        // last argument without change.
        FieldComposables.textField(this.modifier, this.state, this.enabled, this.interactionSource, this.readOnly, this.textStyle, this.colors, leadingIcon, composer, changed, i);
        return Unit.INSTANCE;
    }
}
