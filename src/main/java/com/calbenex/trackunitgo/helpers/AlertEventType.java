package com.calbenex.trackunitgo.helpers;

/**
 * The alarm types an alert names in its typeDescription; each has a text under the key
 * "event_type.alert.alarmtype." + its name (see EventRowHelper.alarmTypeLabel).
 */
public enum AlertEventType {
    GEOFENCE, OVERSPEED, LOW_BATTERY, POWER_CUT
}
