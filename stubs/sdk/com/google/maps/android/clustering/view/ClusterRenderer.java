// Stand-in for com.google.maps.android.clustering.view.ClusterRenderer (Maps SDK for Android
// Utility Library): puts clusters on the map as markers.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {

    /** Replaces the markers shown with those of these clusters. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setAnimation(boolean animate);
}
