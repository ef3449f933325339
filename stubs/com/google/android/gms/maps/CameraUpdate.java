// Stands in for the Google Maps Android API's CameraUpdate for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** The camera position a move leads to. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
