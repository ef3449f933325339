package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.manitou.trackunitgo.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.machines.map.model.MachineUtilizationResponse;

/**
 * A work day's stretches side by side, from the first start to the last end, each as wide as it
 * lasted and coloured by its state: working, idle or (any other) stopped.
 */
public class MachineTimelineView extends View {

    public interface OnTimelineListener {
        void onDatesSelected(Date lastIncident, Date lastIdle);

        void onLegendSelected(Legend legend, boolean isSelected);
    }

    /** The states of the timeline's legend. */
    public enum Legend {
        WORKING, IDLE, STOPPED
    }

    private final Paint paint = new Paint();
    private List<MachineUtilizationResponse.Entry> entries = Collections.emptyList();

    public MachineTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the entries, in time order; this plain timeline has no selection, so it never calls the listener. */
    public void setTimeline(List<MachineUtilizationResponse.Entry> entries, OnTimelineListener listener) {
        this.entries = entries;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entries.isEmpty()) {
            return;
        }
        long from = entries.get(0).getStart().getTime();
        float scale = getWidth() / (float) Math.max(entries.get(entries.size() - 1).getEnd().getTime() - from, 1);
        for (MachineUtilizationResponse.Entry entry : entries) {
            String state = entry.getState();
            paint.setColor(ContextCompat.getColor(getContext(), Legend.WORKING.name().equals(state) ? R.color.machine_circle_view_working
                    : Legend.IDLE.name().equals(state) ? R.color.machine_circle_view_idle : R.color.machine_circle_view_stopped));
            canvas.drawRect((entry.getStart().getTime() - from) * scale, 0, (entry.getEnd().getTime() - from) * scale, getHeight(), paint);
        }
    }
}
