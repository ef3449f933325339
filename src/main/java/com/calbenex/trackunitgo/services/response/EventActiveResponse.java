package com.calbenex.trackunitgo.services.response;

import java.util.List;

/** A unit's events, active and dismissed ones together. */
public class EventActiveResponse {
    private List<EventResponse> events;

    public List<EventResponse> getEvents() {
        return events;
    }
}
