// Stands in for the Google Maps Android API's BitmapDescriptor for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

/** A marker image; the stand-in draws no map, so it keeps no image. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
