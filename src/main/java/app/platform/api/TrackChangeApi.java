/*
 * Static wrappers that set a fixed player version, read the text value from a translation response
 * and set track frame rate and change reason.
 */
package app.platform.api;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class TrackChangeApi {
    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        // The version is a fixed literal, and the builder is returned so that calls can be
        // chained.
        return builder.setPlayerVersion("1.5.1");
    }

    public static TranslationResponseValue getTranslationValue(ViewTranslationResponse response) {
        // Reads the response value stored under the key "android:text".
        return response.getValue("android:text");
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float v) {
        builder.setVideoFrameRate(v);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int v) {
        builder.setTrackChangeReason(v);
    }
}
