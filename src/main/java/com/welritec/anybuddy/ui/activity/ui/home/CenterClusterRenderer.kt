/*
 * Draws CenterItem markers on a GoogleMap with a custom drawable and labels each cluster with its
 * exact item count.
 */
package com.welritec.anybuddy.ui.activity.ui.home

import android.content.Context
import com.welritec.anybuddy.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class CenterClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<CenterItem>
) : DefaultClusterRenderer<CenterItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: CenterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // Replaces whatever icon the default rendering set with ic_marker for every single,
        // unclustered item.
        val marker = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)
        markerOptions.icon(marker)
    }

    /**
     * The bucket is the cluster size itself, so getClusterText prints the exact count; a cluster
     * of 27 centers shows "27".
     */
    override fun getBucket(cluster: Cluster<CenterItem>): Int {
        return cluster.size
    }

    override fun getClusterText(bucket: Int): String {
        return bucket.toString()
    }
}
