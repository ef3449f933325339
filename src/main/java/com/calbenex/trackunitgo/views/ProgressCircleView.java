package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.manitou.trackunitgo.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A ring of coloured segments, each a percentage of the ring from the top clockwise, with a text in its middle. */
public class ProgressCircleView extends FrameLayout {

    /** A part of the ring: its percentage and its colour resource. */
    public static class Segment {
        private final int value;
        @ColorRes
        private final int color;

        public Segment(int value, @ColorRes int color) {
            this.value = value;
            this.color = color;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private List<Segment> segments = Collections.emptyList();
    private TextView centerView;

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Shows a score from 0 to 100 as its share of the ring. */
    public void setScoreDefaultTMSView(int score) {
        updateSegments(centerView, Arrays.asList(new Segment(score, R.color.progress_circle_score),
                new Segment(100 - score, R.color.progress_circle_rest)));
    }

    /** The text in the middle, or null when none was set. */
    public TextView getCenterView() {
        return centerView;
    }

    public void setCenterView(TextView view) {
        removeView(centerView);
        centerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void updateSegments(TextView center, List<Segment> segments) {
        if (center != centerView) {
            setCenterView(center);
        }
        this.segments = segments;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        paint.setStrokeWidth(size / 10);
        ring.set(0, 0, size * 0.9f, size * 0.9f);
        ring.offset((getWidth() - ring.width()) / 2, (getHeight() - ring.height()) / 2);
        float start = -90;
        for (Segment segment : segments) {
            paint.setColor(ContextCompat.getColor(getContext(), segment.color));
            canvas.drawArc(ring, start, segment.value * 3.6f, false, paint);
            start += segment.value * 3.6f;
        }
    }
}
