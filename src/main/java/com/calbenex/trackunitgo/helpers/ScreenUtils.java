package com.calbenex.trackunitgo.helpers;

import android.app.Activity;

/** Screen measures. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
