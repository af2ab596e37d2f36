/*
 * Captures all seventeen arguments of FormElements.FormContent plus its changed flags, and repeats
 * that call whenever it is invoked with a Composer. Fields are forwarded in constructor order, and
 * the Composer and the flags, with bit 0 added, are appended last. No defaults mask is stored or
 * passed, since FormContent is called here without one.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {

    public final O0.C_2 value;

    public final boolean enabled;

    public final boolean readOnly;

    public final String label;

    public final String placeholder;

    public final ToggleState toggleState;

    public final boolean showLabel;

    public final boolean showPlaceholder;

    public final String hint;

    public final boolean isError;

    public final Modifier modifier;

    public final O0.M_2 inputStyle;

    public final U0.m inputFormat;

    public final L.l0_2 keyboardConfig;

    public final L.k0_2 keyboardHandler;

    /**
     * Stored by reference and only handed on to FormContent; this class never calls it itself.
     */
    public final Function1 onValueChange;

    public final Function1 onFocusChange;

    public final int changed;

    /**
     * Seventeen positional parameters, several sharing a type, including five booleans and three
     * Strings. Swapping two same-typed arguments still compiles, so call sites must keep this
     * exact order.
     */
    public FormContentLambda(O0.C_2 value, boolean enabled, boolean readOnly, String label, String placeholder, ToggleState toggleState, boolean showLabel, boolean showPlaceholder, String hint, boolean isError, Modifier modifier, O0.M_2 inputStyle, U0.m inputFormat, L.l0_2 keyboardConfig, L.k0_2 keyboardHandler, Function1 onValueChange, Function1 onFocusChange, int changed) {
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.placeholder = placeholder;
        this.toggleState = toggleState;
        this.showLabel = showLabel;
        this.showPlaceholder = showPlaceholder;
        this.hint = hint;
        this.isError = isError;
        this.modifier = modifier;
        this.inputStyle = inputStyle;
        this.inputFormat = inputFormat;
        this.keyboardConfig = keyboardConfig;
        this.keyboardHandler = keyboardHandler;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.changed = changed;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // For example, a stored changed of 8 is passed as updateChangedFlags(9).
        FormElements.FormContent(this.value, this.enabled, this.readOnly, this.label, this.placeholder, this.toggleState, this.showLabel, this.showPlaceholder, this.hint, this.isError, this.modifier, this.inputStyle, this.inputFormat, this.keyboardConfig, this.keyboardHandler, this.onValueChange, this.onFocusChange, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;

    }
}
