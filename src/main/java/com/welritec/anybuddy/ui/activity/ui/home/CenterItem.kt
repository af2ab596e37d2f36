package com.welritec.anybuddy.ui.activity.ui.home

import com.welritec.anybuddy.network.models.booking.CenterV2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class CenterItem(val center: CenterV2?): ClusterItem {
    override fun getPosition(): LatLng {
        // A center with no location is placed at 0,0 instead of failing.
        return center?.location?.toLatLng() ?: LatLng(0.0, 0.0)
    }

    /**
     * A missing center or name gives an empty title, never null.
     */
    override fun getTitle(): String?  {
        return center?.name ?: ""
    }

    // Falls back to the full address when there is no formatted address
    override fun getSnippet(): String? {
        // The result is an empty string, never null, when neither address is available.
        return if (center?.formattedAddress == "" || center?.formattedAddress == null) {
            if (center?.address?.fullAddress() == "") {
                ""
            } else center?.address?.fullAddress() ?: ""
        } else
            center?.formattedAddress ?: ""
    }

    // No z-index of its own: the renderer's default order applies.
    override fun getZIndex(): Float? = null
}
