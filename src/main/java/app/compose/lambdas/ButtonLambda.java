/*
 * Captures every argument of a decorated text field call so the field can be composed again later.
 * invoke takes the composer from its first argument and derives change flags from the stored
 * changed value. It then forwards all captured values unchanged to
 * FieldComposables.decoratedField. The second argument of invoke is never read, and the result is
 * always Unit.INSTANCE, as a Kotlin function type returning Unit expects.
 */
package app.compose.lambdas;

import layout.ContentPadding;

import kotlin.Unit;

import material.FieldColors;

import text.VisualFilter;

import runtime.ComposerScope;
import runtime.ComposerUtils;

import composable.ComposableSlot;
import kotlin.jvm.functions.Function2;
import interaction.InteractionHandle;
import shape.CornerShape;

public final class ButtonLambda implements Function2 {
    public final String value;
    public final Function2 innerField;
    public final VisualFilter visualFilter;
    public final ComposableSlot label;
    public final ComposableSlot placeholder;
    public final ComposableSlot leadingIcon;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean isError;
    public final InteractionHandle interactionHandle;
    public final ContentPadding contentPadding;
    public final CornerShape shape;
    public final FieldColors colors;
    /**
     * Change flags from the original call; invoke sets the low bit and passes the result through
     * ComposerUtils.updateChangedFlags before reuse.
     */
    public final int changed;

    public ButtonLambda(String value, Function2 innerField, VisualFilter visualFilter, ComposableSlot label, ComposableSlot placeholder, ComposableSlot leadingIcon, boolean enabled, boolean singleLine, boolean isError, InteractionHandle interactionHandle, ContentPadding contentPadding, CornerShape shape, FieldColors colors, int changed) {
        this.value = value;
        this.innerField = innerField;
        this.visualFilter = visualFilter;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.isError = isError;
        this.interactionHandle = interactionHandle;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerScope; any other type fails here with a
        // ClassCastException.
        ComposerScope composer = (ComposerScope) obj;
        int b = ComposerUtils.updateChangedFlags(this.changed | 1);
        ContentPadding contentPadding = this.contentPadding;
        FieldColors colors = this.colors;
        // Arguments go in the order the constructor took them, with the composer and the
        // recomputed flags appended last.
        FieldComposables.decoratedField(this.value, this.innerField, this.visualFilter, this.label, this.placeholder, this.leadingIcon, this.enabled, this.singleLine, this.isError, this.interactionHandle, contentPadding, this.shape, colors, composer, b);
        return Unit.INSTANCE;
    }
}
