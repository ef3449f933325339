package com.calbenex.trackunitgo.helpers;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Shows images in views. This build has no image loader, so nothing is fetched from the url: the
 * view shows the placeholder. A null view (not made yet) is left alone.
 */
public final class ImageLoadHelper {

    private ImageLoadHelper() {
    }

    public static void load(Context context, ImageView view, String url, @DrawableRes int placeholder) {
        if (view != null) {
            view.setImageResource(placeholder);
        }
    }
}
