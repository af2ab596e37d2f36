/*
 * Replays a surface composition. The constructor captures the modifier, content, four slots, the
 * enabled flag, elevation, padding and change flags. invoke forwards them in that order to
 * SurfaceComposables.surface, together with the composer taken from its first argument. The result
 * is always Unit.INSTANCE, and the second argument is never read.
 */
package app.compose.lambdas;

import androidx.compose.ui.d_2;

import layout.ContentPadding;

import kotlin.Unit;

import runtime.ComposerScope;
import runtime.ComposerUtils;

import composable.ComposableSlot;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final d_2 modifier;
    public final Function2 content;
    public final ComposableSlot title;
    public final ComposableSlot subtitle;
    public final ComposableSlot leadingIcon;
    public final ComposableSlot trailingIcon;
    public final boolean enabled;
    public final float elevation;
    public final ContentPadding contentPadding;
    public final int changed;

    public SurfaceLambda(d_2 modifier, Function2 content, ComposableSlot title, ComposableSlot subtitle, ComposableSlot leadingIcon, ComposableSlot trailingIcon, boolean enabled, float elevation, ContentPadding contentPadding, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        // The low bit is set on the stored flags before updateChangedFlags; the stored changed
        // value itself is left as it is.
        int b = ComposerUtils.updateChangedFlags(this.changed | 1);
        ContentPadding padding = this.contentPadding;
        SurfaceComposables.surface(this.modifier, this.content, this.title, this.subtitle, this.leadingIcon, this.trailingIcon, this.enabled, this.elevation, padding, composer, b);
        return Unit.INSTANCE;
    }
}
