// Stand-in for the Google Maps SDK (play-services-maps), whose map needs Google Play services on a
// device: a marker's image, which the stand-in map never draws.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
