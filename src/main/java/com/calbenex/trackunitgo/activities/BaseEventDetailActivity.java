package com.calbenex.trackunitgo.activities;

import android.app.Activity;

/** The base of the event detail screens, which lie outside this code; event rows share its id text. */
public abstract class BaseEventDetailActivity extends Activity {

    /** The event id as the detail screens and event rows show it. */
    public static String getEventId(int eventId) {
        return String.valueOf(eventId);
    }
}
