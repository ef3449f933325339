package com.calbenex.trackunitgo.helpers;

import android.content.Context;

import androidx.annotation.StringRes;

import com.calbenex.trackunitgo.FleetApplication;

/** The app's texts, from its string resources. */
public final class Localizer {
    private static final Localizer INSTANCE = new Localizer();

    private Localizer() {
    }

    public static Localizer getInstance() {
        return INSTANCE;
    }

    public static Localizer get() {
        return getInstance();
    }

    public String getString(@StringRes int id) {
        return FleetApplication.get().getString(id);
    }

    public String getText(@StringRes int id) {
        return getString(id);
    }

    /**
     * The text under a dotted key, whose dots stand for the underscores of a string resource name
     * ("event_type.alert.alarmtype.GEOFENCE" is event_type_alert_alarmtype_GEOFENCE); "" when
     * there is no such string.
     */
    public String getText(String key) {
        Context context = FleetApplication.get();
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
