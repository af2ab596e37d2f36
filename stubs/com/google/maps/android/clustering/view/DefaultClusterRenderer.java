// Stand-in for android-maps-utils' marker clustering, which draws on the Google Maps SDK (a map
// needs Google Play services on a device): draws each item of each cluster as a marker (after
// onBeforeClusterItemRendered), in place of the markers it drew before.
package com.google.maps.android.clustering.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * onClustersChanged refills the marker-to-item map that getClusterItem reads. The library draws a
 * cluster above its minimum size as one counted marker, but here every item gets its own marker.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final GoogleMap map;
    private final Map<Marker, T> markers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            for (T item : cluster.getItems()) {
                MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, markerOptions);
                markers.put(map.addMarker(markerOptions), item);
            }
        }
    }

    protected void onBeforeClusterItemRendered(@NonNull T item, @NonNull MarkerOptions markerOptions) {
        if (item.getTitle() != null && item.getSnippet() != null) {
            markerOptions.title(item.getTitle());
            markerOptions.snippet(item.getSnippet());
        } else if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        } else if (item.getSnippet() != null) {
            markerOptions.title(item.getSnippet());
        }
    }

    protected int getBucket(@NonNull Cluster<T> cluster) {
        return cluster.getSize();
    }

    @NonNull
    protected String getClusterText(int bucket) {
        return String.valueOf(bucket);
    }

    public T getClusterItem(Marker marker) {
        return markers.get(marker);
    }
}
