package com.calbenex.trackunitgo.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.manitou.trackunitgo.R;

/** Drawing helpers for the map. */
public final class GraphicsHelper {

    private GraphicsHelper() {
    }

    /**
     * The unit's map marker: the icon given, or else a dot in the colour of the unit's state
     * (MOVING, IDLE, anything else as stopped), turned to the heading in degrees when there is one.
     */
    public static Drawable getMarkerDrawable(Context context, Drawable icon, String unitState, Integer heading) {
        Drawable marker = icon;
        if (marker == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setSize(48, 48);
            dot.setColor(ContextCompat.getColor(context, "MOVING".equals(unitState) ? R.color.machine_circle_view_working
                    : "IDLE".equals(unitState) ? R.color.machine_circle_view_idle : R.color.machine_circle_view_stopped));
            marker = dot;
        }
        if (heading == null) {
            return marker;
        }
        RotateDrawable turned = new RotateDrawable();
        turned.setDrawable(marker);
        turned.setFromDegrees(heading);
        turned.setToDegrees(heading);
        return turned;
    }

    /** The colour with its alpha set to the fraction (0 to 1). */
    public static int applyAlpha(@ColorInt int color, float alpha) {
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }
}
