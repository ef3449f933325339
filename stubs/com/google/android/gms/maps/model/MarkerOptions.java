// Stands in for the Google Maps Android API's MarkerOptions for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

/** What a new marker starts with; the icon and anchor are taken and not kept. */
public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
