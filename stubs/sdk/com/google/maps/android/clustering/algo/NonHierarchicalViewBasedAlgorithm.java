// Stand-in for com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm (Maps
// SDK for Android Utility Library). Items whose points, at the given zoom (Web Mercator, 256 px
// world tile), lie within maxDistance px of an item not yet clustered (taken in the order they
// were added) join its cluster, which sits at that first item's position. Every item is
// clustered, not only those on the screen whose size is given.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The constructor's screen width and height are not kept, so nothing limits which items are
 * grouped; the library keeps them to work out the area on screen.
 */
public class NonHierarchicalViewBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    private final Set<T> items = new LinkedHashSet<>();
    private int maxDistance = 100;

    public NonHierarchicalViewBasedAlgorithm(int screenWidth, int screenHeight) {
    }

    @Override
    public synchronized boolean addItem(T item) {
        return items.add(item);
    }

    @Override
    public synchronized boolean addItems(Collection<T> added) {
        return items.addAll(added);
    }

    @Override
    public synchronized boolean removeItems(Collection<T> removed) {
        return items.removeAll(removed);
    }

    @Override
    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        // The zoom is used with its fraction, so the pixel distance grows smoothly between levels,
        // whereas the library rounds the zoom down to a whole level before measuring.
        double worldSize = 256 * Math.pow(2, zoom);
        List<T> left = new ArrayList<>(items);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        while (!left.isEmpty()) {
            T first = left.remove(0);
            double[] center = point(first.getPosition(), worldSize);
            List<T> members = new ArrayList<>();
            members.add(first);
            for (int i = left.size() - 1; i >= 0; i--) {
                double[] other = point(left.get(i).getPosition(), worldSize);
                if (Math.abs(other[0] - center[0]) <= maxDistance && Math.abs(other[1] - center[1]) <= maxDistance) {
                    members.add(left.remove(i));
                }
            }
            clusters.add(new StaticCluster<>(first.getPosition(), members));
        }
        return clusters;
    }

    @Override
    public void setMaxDistanceBetweenClusteredItems(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    @Override
    public int getMaxDistanceBetweenClusteredItems() {
        return maxDistance;
    }

    private static double[] point(LatLng position, double worldSize) {
        double x = (position.longitude / 360 + 0.5) * worldSize;
        double sin = Math.sin(Math.toRadians(position.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        return new double[]{x, y};
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> members;

        StaticCluster(LatLng position, List<T> members) {
            this.position = position;
            this.members = Collections.unmodifiableList(members);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }
    }
}
