// Stand-in for the Google Maps SDK (play-services-maps), whose map needs Google Play services on a
// device: a marker on the map, keeping the options it was added with and whether its info window
// is open. (Its constructor, which the map calls, is the stand-in's own.)
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> map;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    @NonNull
    public LatLng getPosition() {
        return options.getPosition();
    }

    @Nullable
    public String getTitle() {
        return options.getTitle();
    }

    @Nullable
    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        map.remove(this);
    }
}
