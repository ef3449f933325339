package com.calbenex.trackunitgo.helpers;

import androidx.annotation.DrawableRes;

import com.calbenex.trackunitgo.apollo.type.MachineEventType;
import com.manitou.trackunitgo.R;

/** What a service event counts: distance, hours, calendar time, or a managed service. */
public enum ServiceType {
    KM(R.drawable.icon_service_km), HOUR(R.drawable.icon_service_hour),
    CALENDAR(R.drawable.icon_service_calendar), MANAGEMENT(R.drawable.icon_service_calendar);

    @DrawableRes
    final int icon;

    ServiceType(@DrawableRes int icon) {
        this.icon = icon;
    }

    /** The service type of an event code (3 to 6 and 12), or null for other events. */
    public static ServiceType fromEventType(int code) {
        switch (EventType.fromEventType(code)) {
            case SERVICE_KM: return KM;
            case SERVICE_HOUR:
            case SERVICE_HOUR2: return HOUR;
            case SERVICE_CALENDER: return CALENDAR;
            case SERVICE_MANAGEMENT: return MANAGEMENT;
            default: return null;
        }
    }

    public static ServiceType fromMachineEventType(MachineEventType type) {
        return fromEventType(EventType.fromMachineEventType(type).getCode());
    }
}
