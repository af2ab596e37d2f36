// Part of the stand-in for the Google Maps SDK (play-services-maps): NOT a class of the real API.
// The tests' view of a map: its markers, and a user's taps on a marker and on its info window.
package com.google.android.gms.maps;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public final class MapsTestHooks {
    private MapsTestHooks() {
    }

    /** The map that this fragment hands out. */
    public static GoogleMap map(SupportMapFragment fragment) {
        return fragment.map;
    }

    /** The markers on the map, in the order they were added. */
    public static List<Marker> markers(GoogleMap map) {
        return new ArrayList<>(map.markers);
    }

    /**
     * A tap on the marker: the map's marker click listener first; unless it consumes the tap, the
     * marker's info window opens.
     */
    public static void clickMarker(GoogleMap map, Marker marker) {
        if (map.onMarkerClickListener == null || !map.onMarkerClickListener.onMarkerClick(marker)) {
            for (Marker other : map.markers) {
                other.hideInfoWindow();
            }
            marker.showInfoWindow();
        }
    }

    /** The marker whose info window is open, or null. */
    @Nullable
    public static Marker shownInfoWindow(GoogleMap map) {
        for (Marker marker : map.markers) {
            if (marker.isInfoWindowShown()) {
                return marker;
            }
        }
        return null;
    }

    /** The view that the map's info window adapter gives for the open info window, or null. */
    @Nullable
    public static View infoWindow(GoogleMap map) {
        Marker marker = shownInfoWindow(map);
        if (marker == null || map.infoWindowAdapter == null) {
            return null;
        }
        View window = map.infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : map.infoWindowAdapter.getInfoContents(marker);
    }

    /** A tap on the open info window. */
    public static void clickInfoWindow(GoogleMap map) {
        Marker marker = shownInfoWindow(map);
        if (marker != null && map.onInfoWindowClickListener != null) {
            map.onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
