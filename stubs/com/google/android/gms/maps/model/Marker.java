// Stands in for the Google Maps Android API's Marker for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/** A marker on a GoogleMap; its info window is the view the map's adapter gives. */
public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private final String title;
    private View infoWindowView;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public String getTitle() {
        return title;
    }

    /** Asks the map's adapter for getInfoWindow, then getInfoContents when that is null. */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        infoWindowView = adapter == null ? null : adapter.getInfoWindow(this);
        if (infoWindowView == null && adapter != null) {
            infoWindowView = adapter.getInfoContents(this);
        }
    }

    /** The view the adapter gave at the last showInfoWindow, or null. */
    public View getInfoWindowView() {
        return infoWindowView;
    }
}
