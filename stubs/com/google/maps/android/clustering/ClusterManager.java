// Stand-in for android-maps-utils' marker clustering, which draws on the Google Maps SDK (a map
// needs Google Play services on a device): keeps its items and has its renderer draw each one as
// a marker of its own (no grouping by distance); it takes the map's info-window taps, as the
// library's marker manager does, and passes a tap on an item's window to its listener.
package com.google.maps.android.clustering;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
        map.setOnInfoWindowClickListener(this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onClustersChanged(Collections.emptySet());
        this.renderer = renderer;
        cluster();
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public boolean addItems(Collection<T> items) {
        return this.items.addAll(items);
    }

    /** Draws the items again: one cluster, and so one marker, per item. */
    public void cluster() {
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (T item : items) {
            clusters.add(new Cluster<T>() {
                @NonNull
                @Override
                public LatLng getPosition() {
                    return item.getPosition();
                }

                @NonNull
                @Override
                public Collection<T> getItems() {
                    return Collections.singletonList(item);
                }

                @Override
                public int getSize() {
                    return 1;
                }
            });
        }
        renderer.onClustersChanged(clusters);
    }

    /** Nothing to do: the markers do not depend on the zoom. */
    @Override
    public void onCameraIdle() {
    }

    /** No item click listener here: the map goes on with its default (the info window opens). */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {
        T item = renderer instanceof DefaultClusterRenderer ? ((DefaultClusterRenderer<T>) renderer).getClusterItem(marker) : null;
        if (item != null && onClusterItemInfoWindowClickListener != null) {
            onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        onClusterItemInfoWindowClickListener = listener;
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }
}
