/*
 * Contract through which LocationHandler reports either a GeoPoint or an Error.
 */
package com.welritec.anybuddy.tools

import com.welritec.anybuddy.network.models.booking.GeoPoint

interface OnLocationHandlerListener {
    fun onLocationChanged(geoPoint: GeoPoint)
    fun onLocationError(error: Error)
}
