// Stand-in for the Google Maps SDK (play-services-maps), whose map needs Google Play services on a
// device: a camera move, as its target and zoom (null: unchanged).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
