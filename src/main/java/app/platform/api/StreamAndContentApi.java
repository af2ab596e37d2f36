/*
 * Static wrappers that set playback stream type, track height and content extras, and clear a
 * view's render effect.
 */
package app.platform.api;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public final class StreamAndContentApi {
    public static void setStreamType(PlaybackMetrics.Builder builder, int v) {
        builder.setStreamType(v);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int v) {
        builder.setHeight(v);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void clearRenderEffect(View receiver) {
        // Passing null removes any render effect set on the view.
        receiver.setRenderEffect(null);
    }
}
