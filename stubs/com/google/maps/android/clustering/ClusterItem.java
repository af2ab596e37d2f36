// Stand-in for android-maps-utils' marker clustering, which draws on the Google Maps SDK (a map
// needs Google Play services on a device): an item that the cluster manager places on the map.
package com.google.maps.android.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    @NonNull
    LatLng getPosition();

    @Nullable
    String getTitle();

    @Nullable
    String getSnippet();

    @Nullable
    Float getZIndex();
}
