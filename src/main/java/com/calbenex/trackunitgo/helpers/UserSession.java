package com.calbenex.trackunitgo.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calbenex.trackunitgo.FleetApplication;

/**
 * The signed-in user as kept in the default preferences: "user_id" (default "1") and
 * "measurement_system" ("US" or "SI", default "SI"). Signing in is not part of this code.
 */
public class UserSession {
    static final double KM_PER_MILE = 1.609344;
    private static final UserSession INSTANCE = new UserSession();

    /** Turns a distance in the user's units into km, the unit distances are kept in. */
    public interface DistanceConverter {
        double convert(double value);
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public static String getUserId() {
        return preferences().getString("user_id", "1");
    }

    public static MeasurementSystem getMeasurementSystem() {
        return MeasurementSystem.valueOf(preferences().getString("measurement_system", "SI"));
    }

    /** Miles to km for the US system, unchanged otherwise. */
    public DistanceConverter getDistanceConverter() {
        return getMeasurementSystem() == MeasurementSystem.US ? miles -> miles * KM_PER_MILE : km -> km;
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(FleetApplication.get());
    }
}
