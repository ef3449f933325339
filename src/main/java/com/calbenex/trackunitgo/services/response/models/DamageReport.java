package com.calbenex.trackunitgo.services.response.models;

/** Payload of a damage report event (code 1). */
public class DamageReport {
    private String title;

    public String getTitle() {
        return title;
    }
}
