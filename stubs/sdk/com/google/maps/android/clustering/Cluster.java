// Stand-in for com.google.maps.android.clustering.Cluster (Maps SDK for Android Utility
// Library): items drawn together at one position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
