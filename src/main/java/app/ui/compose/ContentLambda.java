/*
 * Holds a full set of arguments for ContentComponent.Render and replays that call each time it is
 * invoked as a two-argument function with a Composer and a changed value. Every field is final and
 * set once in the constructor, so each invoke renders with the same captured values and returns
 * Unit.INSTANCE.
 */
package app.ui.compose;

import app.ui.content.BorderSpec;

import style.FieldColors;
import style.FieldShape;

import lambdas.ComposableLambda;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String title;
    public final boolean visible;
    public final androidx.compose.ui.d_2 modifier;
    public final Function1 onClick;
    public final boolean enabled;
    public final FieldColors colors;
    public final FieldShape shape;
    public final ComposableLambda elevation;
    public final BorderSpec border;
    public final ComposableLambda content;
    public final ComposableLambda feedbackContent;
    /**
     * These three ints are not used as interaction sources or as a color; invoke turns them into
     * the three trailing int arguments of Render.
     */
    public final int pressedInteractionSource;
    public final int disabledColor;
    public final int hoveredInteractionSource;

    public ContentLambda(String title, boolean visible, androidx.compose.ui.d_2 iconResourceId, Function1 onClick, boolean enabled, FieldColors buttonColors, FieldShape buttonShape, ComposableLambda buttonElevation, BorderSpec feedback, ComposableLambda iconColor, ComposableLambda iconSize, int pressedInteractionSource, int disabledColor, int hoveredInteractionSource) {
        // Arguments are stored by position: the third goes to modifier, the ninth to border, and
        // the tenth and eleventh to content and feedbackContent.
        this.title = title;
        this.visible = visible;
        this.modifier = iconResourceId;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = buttonColors;
        this.shape = buttonShape;
        this.elevation = buttonElevation;
        this.border = feedback;
        this.content = iconColor;
        this.feedbackContent = iconSize;
        this.pressedInteractionSource = pressedInteractionSource;
        this.disabledColor = disabledColor;
        this.hoveredInteractionSource = hoveredInteractionSource;
    }

    public final Object invoke(Object composerObject, Object changed) {
        // The changed argument is only cast, so a non-Integer throws ClassCastException; its value
        // is never forwarded and the stored ints are used instead.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 of the stored value is forced on before updateChangedFlags; a stored 6 goes in as
        // 7.
        int flags = ComposerUtils.updateChangedFlags(this.pressedInteractionSource | 1);
        int flags1 = ComposerUtils.updateChangedFlags(this.disabledColor);
        // The third int word, hoveredInteractionSource, goes to Render as stored, without
        // updateChangedFlags.
        ContentComponent.Render(this.title, this.visible, this.modifier, this.onClick, this.enabled, this.colors, this.shape, this.elevation, this.border, this.content, this.feedbackContent, composer, flags, flags1, this.hoveredInteractionSource);
        return Unit.INSTANCE;
    }
}
