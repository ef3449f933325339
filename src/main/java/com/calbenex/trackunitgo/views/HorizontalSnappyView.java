package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** Pages side by side, each as wide as this view, scrolled sideways; a scroll ends on a whole page. */
public class HorizontalSnappyView extends HorizontalScrollView {
    private final LinearLayout row;
    private boolean flung;

    public HorizontalSnappyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    /** Shows these pages in place of the ones before. */
    public void setData(View[] pages) {
        row.removeAllViews();
        for (View page : pages) {
            row.addView(page, new LinearLayout.LayoutParams(getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** A fling turns one page in its direction. */
    @Override
    public void fling(int velocityX) {
        flung = true;
        snapTo(getScrollX() / getWidth() + (velocityX > 0 ? 1 : 0));
    }

    /** A drag let go without a fling settles on the nearest page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flung = false;
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (!flung && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            snapTo(Math.round((float) getScrollX() / getWidth()));
        }
        return handled;
    }

    private void snapTo(int page) {
        smoothScrollTo(page * getWidth(), 0);
    }
}
