// Stands in for the Google Maps Android API's MapsInitializer for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps;

import android.content.Context;

/** Nothing to set up. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
