// Stands in for the Google Maps Android API's UiSettings for this project's code on the JVM; it is not that library.
package com.google.android.gms.maps;

/** The gesture and toolbar switches; only the scroll gestures' state is kept. */
public final class UiSettings {
    private boolean scrollGestures = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }
}
