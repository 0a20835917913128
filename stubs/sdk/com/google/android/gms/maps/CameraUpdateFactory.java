// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK for Android).
// newLatLngBounds picks the largest zoom at which the bounds fit the map's size less the
// padding (Web Mercator, 256 px world tile); with no size known yet the zoom stays.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, widthPx, heightPx) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, widthPx, heightPx) -> {
            float zoom = current.zoom;
            int width = widthPx - 2 * padding;
            int height = heightPx - 2 * padding;
            if (width > 0 && height > 0) {
                double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
                double ySpan = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
                double zoomX = lngSpan > 0 ? log2(width / (256.0 * lngSpan)) : GoogleMap.MAX_ZOOM;
                double zoomY = ySpan > 0 ? log2(height / (256.0 * ySpan)) : GoogleMap.MAX_ZOOM;
                zoom = (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, Math.min(zoomX, zoomY)));
            }
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }

    /** Latitude as a share (0..1 over the world) of the Mercator map's height. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
