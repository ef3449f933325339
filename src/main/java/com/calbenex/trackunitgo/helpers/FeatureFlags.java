package com.calbenex.trackunitgo.helpers;

import android.preference.PreferenceManager;

import com.calbenex.trackunitgo.FleetApplication;

/** Parts of the app that can be switched off. */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public enum FeatureFlag {
        DISMISSED_EVENTS, ACKNOWLEDGE, RENTAL_INFO, DAMAGE_REPORT, MACHINE_INSIGHTS, MACHINE_CAN_DATA, MACHINE_UTILIZATION
    }

    /** The default preference under the flag's name; on unless set to false. */
    @SuppressWarnings("deprecation")
    public static boolean isEnabled(FeatureFlag flag) {
        return PreferenceManager.getDefaultSharedPreferences(FleetApplication.get()).getBoolean(flag.name(), true);
    }
}
