// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK for Android): a marker
// placed on a GoogleMap stand-in, which keeps it until it is removed or the map is cleared.
package com.google.android.gms.maps.model;

public final class Marker {

    /** What the map does when a marker is removed. */
    public interface Owner {
        void remove(Marker marker);
    }

    private final Owner owner;
    private final MarkerOptions options;
    private Object tag;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    /** Stand-in only: the image the marker shows. */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
