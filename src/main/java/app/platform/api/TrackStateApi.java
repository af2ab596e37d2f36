package app.platform.api;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateApi {
    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
        // 0 is TrackChangeEvent.TRACK_STATE_OFF, the counterpart of
        // FontAndTrackApi.setTrackStateActive.
        builder.setTrackState(0);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mediaType) {
        builder.setContainerMimeType(mediaType);
    }
}
