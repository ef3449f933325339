package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calbenex.trackunitgo.helpers.DateFormatter;
import com.calbenex.trackunitgo.services.response.GetUnitResponse;
import com.manitou.trackunitgo.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/** The day as a bar from midnight to midnight, marked where the unit's day started. */
public class TimelineView extends View {
    private final Paint paint = new Paint();
    /** The start as a fraction of the day, or -1 when there is none. */
    private float start = -1;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValues(GetUnitResponse.Timeline timeline) {
        DateTime time = DateFormatter.parse(timeline.getStart_time());
        start = time == null ? -1 : time.withZone(DateTimeZone.getDefault()).getMinuteOfDay() / 1440f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (start >= 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.machine_circle_view_working));
            canvas.drawRect(start * getWidth() - 2, 0, start * getWidth() + 2, getHeight(), paint);
        }
    }
}
