/*
 * Static wrappers for media-metrics and translation builders: an empty NetworkEvent builder,
 * recording network transfer time on playback metrics, and attaching a translation value to a view
 * translation request.
 */
package app.platform.api;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class NetworkEventApiHelper {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // The value is stored under the fixed key "android:text", so this helper sets only the
        // text entry of the request.
        builder.setValue("android:text", value);
    }

}
