/*
 * Maps each font to its asset path and loads it on request; every getTypeface call creates a new
 * Typeface from the assets.
 */
package com.calbenex.trackunitlib.utils;

import android.content.Context;
import android.graphics.Typeface;

/** The app's fonts, read from the assets. */
public enum Font {
    APERCUMONOPRO("fonts/apercumonopro.ttf");

    private final String asset;

    Font(String asset) {
        this.asset = asset;
    }

    public Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), asset);
    }
}
