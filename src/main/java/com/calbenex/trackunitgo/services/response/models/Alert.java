package com.calbenex.trackunitgo.services.response.models;

/** Payload of an alert event (code 9); typeDescription names the alarm type, e.g. "GEOFENCE". */
public class Alert {
    private String typeDescription;

    public String getTypeDescription() {
        return typeDescription;
    }
}
