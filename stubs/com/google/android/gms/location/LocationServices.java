/*
 * Stand-in for Play services' LocationServices (play-services-location), whose fused client
 * answers only through Google Play services on the device. This client answers from the device's
 * LocationManager: its last known fix (GPS, then network) if it has one, else the next fixes that
 * the GPS provider reports, as many as the request asks for.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (request, callback, looper) -> {
            Looper target = looper != null ? looper : Looper.getMainLooper();
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                Location fix = last;
                new Handler(target).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
            } else {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
                    private int left = request.getNumUpdates();

                    @Override
                    public void onLocationChanged(Location location) {
                        if (--left <= 0) {
                            manager.removeUpdates(this);
                        }
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }
                }, target);
            }
            return Tasks.forResult(null);
        };
    }
}
