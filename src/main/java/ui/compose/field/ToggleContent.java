/*
 * Stores the arguments of one toggle call so the call can be repeated later as a function of a
 * Composer and a changed value. invoke checks that the incoming value is an Integer, sets bit 0 of
 * the stored flags and passes the result through updateChangedFlags. It then forwards the six
 * state booleans, the modifier and both color lambdas to FieldComposables.toggle.
 */
package ui.compose.field;

import kotlin.Unit;

import content.ContentLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final boolean hovered;
    public final boolean pressed;
    public final boolean focused;
    public final androidx.compose.ui.d_2 modifier;
    public final ContentLambda colors;
    public final ContentLambda thumbColor;
    public final int flags;

    public ToggleContent(boolean checked, boolean enabled, boolean selected, boolean hovered, boolean pressed, boolean focused, androidx.compose.ui.d_2 modifier, ContentLambda colors, ContentLambda thumbColor, int flags) {
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.hovered = hovered;
        this.pressed = pressed;
        this.focused = focused;
        this.modifier = modifier;
        this.colors = colors;
        this.thumbColor = thumbColor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 8 becomes 9. Unlike the text field holders, this one has no second
        // mask, so toggle gets only this value.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ContentLambda thumbColor = this.thumbColor;
        // The booleans go in the same order as the constructor's parameters.
        FieldComposables.toggle(this.checked, this.enabled, this.selected, this.hovered, this.pressed, this.focused, this.modifier, this.colors, thumbColor, composer, changed);
        return Unit.INSTANCE;
    }
}
