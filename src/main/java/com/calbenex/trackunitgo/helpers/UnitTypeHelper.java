package com.calbenex.trackunitgo.helpers;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.manitou.trackunitgo.R;

/**
 * Labels and colours of a unit's working-time figures by unit type: a "VEHICLE" counts its total
 * in km, any other unit in hours.
 */
public final class UnitTypeHelper {

    private UnitTypeHelper() {
    }

    public static CharSequence formatTotal(Context context, String unitType, double total) {
        return context.getString(isVehicle(unitType) ? R.string.unit_total_km : R.string.unit_total_hours, Math.round(total));
    }

    public static CharSequence getWorkingLabel(Context context, String unitType) {
        return context.getString(R.string.unit_working_label);
    }

    public static CharSequence getRunningLabel(Context context, String unitType) {
        return context.getString(R.string.unit_running_label);
    }

    public static CharSequence getTotalLabel(Context context, String unitType) {
        return context.getString(isVehicle(unitType) ? R.string.unit_total_km_label : R.string.unit_total_hours_label);
    }

    /** The colour of the working share's circle, the same for every type. */
    @ColorRes
    public static int getPrimaryColor(String unitType) {
        return R.color.machineInfoLeftCircleBlue;
    }

    /** The colour of the rest of the working share's circle. */
    @ColorRes
    public static int getSecondaryColor(String unitType) {
        return R.color.machineInfoLeftCircleBlue2;
    }

    private static boolean isVehicle(String unitType) {
        return "VEHICLE".equals(unitType);
    }
}
