/*
 * Adapts a call to Layouts.render into a two-argument Kotlin function that takes a Composer. The
 * four stored objects and mode are forwarded unchanged, and the Composer comes from the first
 * argument. The second argument is ignored. The flags value is always the one
 * ComposerUtils.normalizeFlags returns for a fixed input.
 */
package app.provider;

import blocks.ContentBlock;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class LoggingCallback implements Function2 {
    public final FlutterFirebaseBridge inner;
    public final ActionHandler handler;
    public final DisplayState state;
    public final ContentBlock callback;
    public final int mode;

    // The fifth argument is accepted but not stored.
    public LoggingCallback(FlutterFirebaseBridge bridge, ActionHandler handler, DisplayState state, ContentBlock callback, int ignored, int mode) {
        this.inner = bridge;
        this.handler = handler;
        this.state = state;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object number) {
        Layouts.render(this.inner, this.handler, this.state, this.callback, (Composer) obj, ComposerUtils.normalizeFlags(3073), this.mode);
        return Unit.INSTANCE;
    }
}
