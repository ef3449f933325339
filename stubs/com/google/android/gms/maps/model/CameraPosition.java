// Stands in for the Google Maps Android API's CameraPosition for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

/** Where the camera looks and how near. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
