package com.calbenex.trackunitgo.helpers;

import com.calbenex.trackunitgo.apollo.type.MachineEventType;

/**
 * The kind of a machine event. The REST API names it by a code: the constants from DAMAGEREPORT
 * to SERVICE_MANAGEMENT have the codes 1 to 12 in their order; UNKNOWN stands for anything else.
 */
public enum EventType {
    DAMAGEREPORT, PRECHECK, SERVICE_KM, SERVICE_HOUR, SERVICE_CALENDER, SERVICE_HOUR2, CAN_ERROR,
    FLUCTUATING_CAN_ERROR, ALERT, MACHINE_FAULT, DISMISS, SERVICE_MANAGEMENT, UNKNOWN;

    public static EventType fromEventType(int code) {
        return code >= 1 && code <= 12 ? values()[code - 1] : UNKNOWN;
    }

    /** The kind of a GraphQL event; SERVICE is service management. */
    public static EventType fromMachineEventType(MachineEventType type) {
        if (type == null) {
            return UNKNOWN;
        }
        switch (type) {
            case DAMAGE_REPORT: return DAMAGEREPORT;
            case PRE_CHECK: return PRECHECK;
            case SERVICE_KM: return SERVICE_KM;
            case SERVICE_HOUR: return SERVICE_HOUR;
            case SERVICE_CALENDAR: return SERVICE_CALENDER;
            case SERVICE_HOUR2: return SERVICE_HOUR2;
            case CAN_ERROR: return CAN_ERROR;
            case FLUCTUATING_CAN_ERROR: return FLUCTUATING_CAN_ERROR;
            case ALERT: return ALERT;
            case MACHINE_FAULT: return MACHINE_FAULT;
            case SERVICE: return SERVICE_MANAGEMENT;
            default: return UNKNOWN;
        }
    }

    /** The REST code, 0 for UNKNOWN. */
    int getCode() {
        return this == UNKNOWN ? 0 : ordinal() + 1;
    }
}
