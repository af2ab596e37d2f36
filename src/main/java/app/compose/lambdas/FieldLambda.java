/*
 * Holds the full argument list of a text field call and replays it. invoke casts its first
 * argument to the composer and calls FieldComposables.textField with every stored value, that
 * composer and a flag word. Unlike the other replay lambdas, the flag word here is built from the
 * constant 1 rather than from a stored value, so every replay passes the same flags. The second
 * argument of invoke is not read, and Unit.INSTANCE is returned as the Kotlin function type
 * requires.
 */
package app.compose.lambdas;

import androidx.compose.ui.d_2;

import kotlin.Unit;

import graphics.IconGraphic;

import keyboard.FieldActions;
import keyboard.FieldOptions;

import material.FieldColors;

import text.FieldValue;
import text.VisualFilter;

import runtime.ComposerScope;
import runtime.ComposerUtils;

import composable.ComposableSlot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import interaction.InteractionHandle;
import shape.CornerShape;

public final class FieldLambda implements Function2 {
    public final FieldValue value;
    public final Function1 onValueChange;
    public final d_2 modifier;
    public final boolean enabled;
    public final IconGraphic icon;
    public final ComposableSlot label;
    public final ComposableSlot placeholder;
    public final ComposableSlot trailingIcon;
    public final boolean isError;
    public final String supportingText;
    public final VisualFilter visualFilter;
    public final FieldOptions options;
    public final FieldActions actions;
    public final boolean singleLine;
    /**
     * maxLines and minLines are stored as given, with no range check or ordering between them
     * here, so any limits are left to textField.
     */
    public final int maxLines;
    public final int minLines;
    public final InteractionHandle interactionHandle;
    public final CornerShape shape;
    public final FieldColors colors;

    public FieldLambda(FieldValue value, Function1 onValueChange, d_2 modifier, boolean enabled, IconGraphic icon, ComposableSlot label, ComposableSlot placeholder, ComposableSlot trailingIcon, boolean isError, String supportingText, VisualFilter visualFilter, FieldOptions options, FieldActions actions, boolean singleLine, int maxLines, int minLines, InteractionHandle interactionHandle, CornerShape shape, FieldColors colors, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.label = label;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.supportingText = supportingText;
        this.visualFilter = visualFilter;
        this.options = options;
        this.actions = actions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionHandle = interactionHandle;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        // ComposerUtils.updateChangedFlags is applied to the fixed value 1, so the result does not
        // vary between calls.
        int b = ComposerUtils.updateChangedFlags(1);
        // Each field is copied to a local before the call; the values passed are exactly those
        // captured at construction.
        FieldValue value = this.value;
        boolean enabled = this.enabled;
        IconGraphic icon = this.icon;
        ComposableSlot label = this.label;
        ComposableSlot placeholder = this.placeholder;
        ComposableSlot trailingIcon = this.trailingIcon;
        boolean isError = this.isError;
        String supportingText = this.supportingText;
        VisualFilter visualFilter = this.visualFilter;
        FieldOptions options = this.options;
        FieldActions actions = this.actions;
        boolean singleLine = this.singleLine;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        InteractionHandle interactionHandle = this.interactionHandle;
        CornerShape shape = this.shape;
        FieldColors colors = this.colors;
        // The composer and flag word are the last two arguments, after the nineteen captured
        // values in constructor order.
        FieldComposables.textField(value, this.onValueChange, this.modifier, enabled, icon, label, placeholder, trailingIcon, isError, supportingText, visualFilter, options, actions, singleLine, maxLines, minLines, interactionHandle, shape, colors, composer, b);
        return Unit.INSTANCE;
    }
}
