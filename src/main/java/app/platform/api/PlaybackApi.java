/*
 * Static wrappers that create playback-state and view-translation builders, read the top-right
 * rounded corner of window insets and set a playback stream source.
 */
package app.platform.api;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class PlaybackApi {
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        // Returns null when the display has no rounded corner at the top-right position.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * The builder is keyed by the view's AutofillId together with the given virtual view id.
     */
    public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(AutofillId autofillId, long viewId) {
        return new ViewTranslationRequest.Builder(autofillId, viewId);
    }

    public static void setStreamSourceValue(PlaybackMetrics.Builder builder, int v) {
        builder.setStreamSource(v);
    }
}
