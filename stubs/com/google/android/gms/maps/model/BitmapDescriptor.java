// Stands in for the Google Maps Android API's BitmapDescriptor for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image, kept readable. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
