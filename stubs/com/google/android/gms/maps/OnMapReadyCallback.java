// Stand-in for the Google Maps SDK (play-services-maps), whose map needs Google Play services on a
// device: the callback that SupportMapFragment.getMapAsync answers.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
