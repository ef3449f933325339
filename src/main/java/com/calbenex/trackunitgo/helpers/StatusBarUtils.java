package com.calbenex.trackunitgo.helpers;

import android.content.Context;
import android.content.res.Resources;

/** Status bar measures. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The status bar height in pixels, from the system's dimension; 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
