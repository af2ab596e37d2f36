/*
 * Static wrappers that mark a track as off and set its container media type on a TrackChangeEvent
 * builder.
 */
package app.platform.api;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateApi {
    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
        // The counterpart of FontAndTrackApi.setTrackStateActive.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    /**
     * The media type string is passed through without checking.
     */
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mediaType) {
        builder.setContainerMimeType(mediaType);
    }
}
