// Stands in for the Google Maps Android API's OnMapReadyCallback for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
