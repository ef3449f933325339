// Stands in for the Google Maps Android API's Circle for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** A circle on a GoogleMap (its centre and radius kept); remove() takes it off the map's getCircles(). */
public final class Circle {
    private final GoogleMap map;
    private LatLng center;
    private double radius;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setStrokeColor(int color) {
    }

    public void setFillColor(int color) {
    }

    public void remove() {
        map.getCircles().remove(this);
    }
}
