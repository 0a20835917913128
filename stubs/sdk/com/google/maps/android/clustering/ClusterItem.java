// Stand-in for com.google.maps.android.clustering.ClusterItem (Maps SDK for Android Utility
// Library): a point that can be drawn alone or inside a cluster.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();

    /** Null: the marker's default. */
    Float getZIndex();
}
