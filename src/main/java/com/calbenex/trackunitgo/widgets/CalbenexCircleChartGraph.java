/*
 * Draws a pie chart whose data arrives through a handshake: setContent keeps the callback and asks
 * it for data, and the listener it passes stores the items and centre text and redraws. onDraw
 * lays slices clockwise from the top inside the largest centred circle. onTouchEvent maps a finger
 * lift inside that circle back to the slice under it and reports it to the same callback.
 */
package com.calbenex.trackunitgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.Collections;
import java.util.List;

/**
 * A pie of items, each slice its percentage of the circle from the top clockwise, with a text in the
 * middle. A touch on a slice selects its item.
 */
public class CalbenexCircleChartGraph extends View {

    public interface OnDataSetCallback {
        void onItemSelected(Item item);

        /** Asked once by setContent: hand the items to the listener. */
        void onSetData(OnDataSetListener listener);
    }

    public interface OnDataSetListener {
        void onDataSet(List<Item> items, String centerText);
    }

    /** A slice: its label, its percentage and its colour. */
    public static class Item {
        private final String label;
        private final float percent;
        @ColorInt
        private final int color;

        public Item(String label, float percent, @ColorInt int color) {
            this.label = label;
            this.percent = percent;
            this.color = color;
        }

        public String getLabel() {
            return label;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pie = new RectF();
    private OnDataSetCallback callback;
    private List<Item> items = Collections.emptyList();
    private String centerText = "";

    public CalbenexCircleChartGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void setContent(OnDataSetCallback callback) {
        this.callback = callback;
        // The callback may call this listener at once or later, and each call replaces the items
        // and text and redraws.
        callback.onSetData((items, centerText) -> {
            this.items = items;
            this.centerText = centerText;
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so on a 400 by 300 view the pie is 300 across and
        // centred.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        pie.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float start = -90;
        for (Item item : items) {
            paint.setColor(item.color);
            // Each slice spans percent times 3.6 degrees, so 25 percent draws 90 degrees;
            // useCenter true closes each arc to the centre as a wedge.
            canvas.drawArc(pie, start, item.percent * 3.6f, true, paint);
            start += item.percent * 3.6f;
        }
        paint.setColor(Color.BLACK);
        // Lowering the baseline by half of ascent plus descent centres the text vertically on the
        // pie's middle.
        canvas.drawText(centerText, pie.centerX(), pie.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        // Only a lift within the circle counts, measured by distance from the view's centre; every
        // event is consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null && Math.hypot(x, y) <= Math.min(getWidth(), getHeight()) / 2f) {
            // Degrees clockwise from the top, where the first slice starts.
            double angle = (Math.toDegrees(Math.atan2(y, x)) + 450) % 360;
            // Walks the running slice ends in degrees. With slices of 25 and 50 percent, an angle
            // of 120 passes the first end (90) and falls below the second (270), selecting the
            // second item; an angle past the last end selects nothing.
            float end = 0;
            for (Item item : items) {
                end += item.percent * 3.6f;
                if (angle < end) {
                    callback.onItemSelected(item);
                    break;
                }
            }
        }
        return true;
    }
}
