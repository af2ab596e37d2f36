/*
 * Static wrappers that copy a Font into a new builder and fill playback-metrics and track-change
 * builders. Several methods pass fixed values, such as the player name and the ON track state.
 */
package app.platform.api;

import android.graphics.fonts.Font;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class FontAndTrackApi {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static PlaybackMetrics.Builder setPlayerNameMedia(PlaybackMetrics.Builder builder) {
        // The player name is the fixed literal "AndroidXMedia3", and the builder is returned so
        // that calls can be chained.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // Always sets TRACK_STATE_ON; TrackStateApi.setTrackStateInactive sets the OFF state.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int v) {
        builder.setAudioSampleRate(v);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguageRegion(language);
    }
}
