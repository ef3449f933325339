// Stands in for the Google Maps Android API's Circle for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** A circle on a GoogleMap; remove() takes it off the map's getCircles(). */
public final class Circle {
    private final GoogleMap map;
    private LatLng center;
    private double radius;
    private final float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private final boolean clickable;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        center = options.center;
        radius = options.radius;
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        clickable = options.clickable;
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

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void remove() {
        map.getCircles().remove(this);
    }
}
