/*
 * Static wrappers that shape a single space glyph, create a playback-error builder, read the
 * top-left rounded corner of window insets and set network bytes read.
 */
package app.platform.api;

import android.graphics.Paint;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class TextAndMetricsApi {
    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes the one-character string " " over the range 0 to 1, with the same context range,
        // at origin (0, 0), left to right, using the paint's font.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        // Returns null when the display has no rounded corner at the top-left position.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static void setBytesRead(PlaybackMetrics.Builder builder, long v) {
        builder.setNetworkBytesRead(v);
    }
}
