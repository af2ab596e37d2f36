/*
 * Static wrappers: an empty PlaybackMetrics builder, setting its DRM type, removing a RenderNode's
 * render effect, and reading the font of the first glyph in a positioned-glyph run.
 */
package app.platform.api;

import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.media.metrics.PlaybackMetrics;

public final class PlaybackApiHelper {
    public static void doNothing() {}

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void clearRenderEffect(RenderNode renderNode) {
        // Null clears any effect set on the node earlier.
        renderNode.setRenderEffect(null);
    }

    public static Font getGlyphFont(PositionedGlyphs glyphs) {
        // Index 0 requires a non-empty glyph run; otherwise the index is out of range and the call
        // throws.
        return glyphs.getFont(0);
    }
}
