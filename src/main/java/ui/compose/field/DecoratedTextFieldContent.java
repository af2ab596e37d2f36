/*
 * Stores every argument of one decorated text field call so the call can be repeated later as a
 * function of a Composer and a changed value. invoke uses the incoming value only for an Integer
 * cast, then computes its mask from the stored flags with bit 0 set. It forwards all stored fields
 * to FieldComposables.decoratedTextField.
 */
package ui.compose.field;

import kotlin.Unit;

import content.ContentLambda;

import foundation.DecoratedFieldState;
import foundation.FieldOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import style.FieldColors;

public final class DecoratedTextFieldContent implements Function2 {
    public final Function1 content;
    public final androidx.compose.ui.d_2 modifier;
    public final ContentLambda padding;
    public final boolean enabled;
    public final boolean readOnly;
    public final FieldColors colors;
    public final FieldOptions.Border border;
    public final boolean singleLine;
    public final DecoratedFieldState state;
    public final boolean focused;
    /**
     * The first changed mask as captured; invoke sets bit 0 before using it.
     */
    public final int flags;
    /**
     * The second mask, which invoke forwards unchanged.
     */
    public final int changedFlags;

    public DecoratedTextFieldContent(androidx.compose.ui.d_2 modifier, DecoratedFieldState state, boolean enabled, boolean readOnly, boolean singleLine, FieldOptions.Border border, boolean focused, FieldColors colors, ContentLambda padding, Function1 content, int flags, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.border = border;
        this.focused = focused;
        this.colors = colors;
        this.padding = padding;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer cast above throws ClassCastException for any other type. Here flags 6
        // becomes 7 before updateChangedFlags computes the mask passed on.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function1 content = this.content;
        int i = this.changedFlags;
        // Arguments follow the constructor's parameter order, not the order the fields are
        // declared in.
        FieldComposables.decoratedTextField(this.modifier, this.state, this.enabled, this.readOnly, this.singleLine, this.border, this.focused, this.colors, this.padding, content, composer, changed, i);
        return Unit.INSTANCE;
    }
}
