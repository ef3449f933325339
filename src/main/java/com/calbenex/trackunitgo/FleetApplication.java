package com.calbenex.trackunitgo;

import android.app.Application;
import android.content.Context;

/** The app; keeps itself for the clients and helpers that need a context. */
public class FleetApplication extends Application {
    private static FleetApplication instance;

    public static Context get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
