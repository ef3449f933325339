package com.calbenex.trackunitgo.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Where the user is, which decides the distance unit: kilometres, or miles in the US. Distances
 * are kept in kilometres and converted for display.
 */
public enum Region {
    EU(1, "km"), US(1 / UserSession.KM_PER_MILE, "mi");

    /** A distance unit. */
    public static final class DistanceUnit {
        private final String symbol;

        DistanceUnit(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    private final double unitsPerKm;
    private final DistanceUnit distanceUnit;

    Region(double unitsPerKm, String symbol) {
        this.unitsPerKm = unitsPerKm;
        this.distanceUnit = new DistanceUnit(symbol);
    }

    /** The region set under the default preference key "region" (EU or US); EU when none is. */
    @SuppressWarnings("deprecation")
    public static Region current(Context context) {
        return valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString("region", EU.name()));
    }

    /** The distance in kilometres, in this region's unit. */
    public double convertDistance(double km) {
        return km * unitsPerKm;
    }

    public DistanceUnit getDistanceUnit() {
        return distanceUnit;
    }
}
