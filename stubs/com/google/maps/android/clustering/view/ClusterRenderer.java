// Stand-in for android-maps-utils' marker clustering, which draws on the Google Maps SDK (a map
// needs Google Play services on a device): what draws the cluster manager's clusters.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);
}
