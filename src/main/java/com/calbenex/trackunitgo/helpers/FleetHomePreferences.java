package com.calbenex.trackunitgo.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calbenex.trackunitgo.FleetApplication;

/** The fleet home settings, kept in the default preferences. */
public final class FleetHomePreferences {
    private static final String NEARBY_RANGE = "nearby_range";

    private FleetHomePreferences() {
    }

    /** The nearby range in km (default 50). */
    public static int getNearbyRange() {
        return preferences().getInt(NEARBY_RANGE, 50);
    }

    /**
     * Keeps the range, brought within the nearby slider's bounds: 5 km to 2500 km, or to 1500
     * miles in the US.
     */
    public static void setNearbyRange(int range) {
        int max = Region.current(FleetApplication.get()) == Region.US ? (int) UserSession.getInstance().getDistanceConverter().convert(1500.0) : 2500;
        preferences().edit().putInt(NEARBY_RANGE, Math.max(5, Math.min(range, max))).apply();
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(FleetApplication.get());
    }
}
