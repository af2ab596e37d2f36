/*
 * Replays a progress indicator render. invoke casts its first argument to the composer and calls
 * render on the stored indicator with the stored shape, colors, animation, visibility and content.
 * The flag word comes from a fixed constant passed to ComposerUtils.updateChangedFlags, so it is
 * the same on every call.
 */
package app.compose.lambdas;

import kotlin.Unit;

import runtime.ComposerScope;
import runtime.ComposerUtils;

import composable.ComposableSlot;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final ProgressIndicator indicator;
    public final ProgressShape shape;
    /**
     * Both colors are long values forwarded to render without conversion.
     */
    public final long color;
    public final long trackColor;
    public final ProgressAnimation animation;
    public final boolean visible;
    public final ComposableSlot content;

    public ProgressLambda(ProgressIndicator indicator, ProgressShape shape, long color, long trackColor, ProgressAnimation animation, boolean visible, ComposableSlot content, int changed) {
        this.indicator = indicator;
        this.shape = shape;
        this.color = color;
        this.trackColor = trackColor;
        this.animation = animation;
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        int b = ComposerUtils.updateChangedFlags(1769473);
        ProgressShape shape = this.shape;
        ProgressAnimation animation = this.animation;
        ComposableSlot content = this.content;
        this.indicator.render(shape, this.color, this.trackColor, animation, this.visible, content, composer, b);
        return Unit.INSTANCE;
    }
}
