/*
 * Stand-in for Play services' fused location client (play-services-location), which answers only
 * through Google Play services on the device. LocationServices hands out one that answers from
 * the device's own LocationManager instead.
 */
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {

    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);
}
