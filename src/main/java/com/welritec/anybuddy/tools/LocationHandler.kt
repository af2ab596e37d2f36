/*
 * Gets a single device location fix and reports it to an OnLocationHandlerListener.
 * checkAndRequestLocation is the entry point. Without both location permissions it asks the
 * system, and the host must pass the answer to onRequestPermissionsResult, which retries the check
 * and logs the choice. With permissions but no enabled provider it reports an error. Otherwise
 * requestLocationUpdates asks the fused provider for one high-accuracy update, which is delivered
 * to locationCallback. The context given to the constructor must be an Activity, since the
 * permission request and the update request both cast it.
 */
package com.welritec.anybuddy.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.network.models.booking.GeoPoint
import com.welritec.anybuddy.services.EventLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import javax.inject.Inject

class LocationHandler(private val context: Context, val listener: OnLocationHandlerListener) {
    private var locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    @Inject
    lateinit var logger: EventLogger

    companion object {
        /**
         * Marks this class's permission request, so onRequestPermissionsResult skips results for
         * other requests; hosts read it through getRequestCode.
         */
        private const val REQUEST_CODE = 42
        fun getRequestCode(): Int {
            return REQUEST_CODE
        }
    }

    init {
        // Fills the lateinit logger, which must be set before any permission result is handled.
        MyApp.getAppComponent().inject(this)
    }

    private fun hasLocationPermission(): Boolean {
        // Coarse and fine must both be granted; either one alone counts as no permission and leads
        // to a new request.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS or the network provider being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            context as android.app.Activity,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            REQUEST_CODE
        )
    }

    fun checkAndRequestLocation() {
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                requestLocationUpdates()
            } else {
                listener.onLocationError(Error("Location services are disabled!"))
            }
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Results for other request codes are ignored. Every entry of grantResults must be granted, and
     * checkAndRequestLocation then checks both permissions again.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Check if it's the permission request we're looking for
        if (requestCode == REQUEST_CODE) {
            // Check if the permission was granted
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Retry fetching location after permission is granted
                checkAndRequestLocation()
                logger.logAcceptLocation(true)
            } else {
                // Permission denied, notify the listener
                listener.onLocationError(Error("Permission refused!"))
                logger.logAcceptLocation(false)
            }
        }
    }

    fun requestLocationUpdates() {
        // Zero intervals with a single update ask for a fix at once, and the request then ends on
        // its own.
        val locationRequest = LocationRequest().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(0)
            setFastestInterval(0)
            setNumUpdates(1)
        }

        val activity = context as android.app.Activity

        locationClient = LocationServices.getFusedLocationProviderClient(activity)

        // Results are delivered on the calling thread's looper.
        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Built when the handler is constructed, so it exists before requestLocationUpdates passes it
     * in.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location: Location? = locationResult.lastLocation
            if (location != null) {
                // Latitude and longitude are narrowed from Double to Float for GeoPoint.
                listener.onLocationChanged(GeoPoint(location.latitude.toFloat(), location.longitude.toFloat()))
            } else {
                listener.onLocationError(Error("No location found!"))
            }
        }
    }
}
