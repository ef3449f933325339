package com.calbenex.trackunitgo.helpers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Fades views in and out. */
public final class ViewAnimationHelper {

    private ViewAnimationHelper() {
    }

    public static void hide(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));
        view.setVisibility(View.GONE);
    }

    /**
     * Fades the view in. The listener hears the start at once and the end when the fade's time is
     * up, whether or not the view was drawn meanwhile.
     */
    public static void show(View view, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        listener.onAnimationStart(animation);
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onAnimationEnd(animation), animation.getDuration());
    }
}
