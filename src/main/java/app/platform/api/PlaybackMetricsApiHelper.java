/*
 * Static setters that record a track change's language and the number of video frames played, each
 * mutating the media-metrics builder passed in.
 */
package app.platform.api;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsApiHelper {
    public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

}
