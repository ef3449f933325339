package com.calbenex.trackunitlib.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView (with a LinearLayoutManager) that reports the direction of each scroll and
 * reaching its first or last row. While it is doing work (a page is loading) the last row is not
 * reported.
 */
public class CalbenexRecyclerView extends RecyclerView {

    public interface OnScrollListener {
        void onScrollDown();

        void onScrollUp();

        void onLastElement();

        void onFirstElement();
    }

    private boolean doingWork;

    public CalbenexRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoingWork(boolean doingWork) {
        this.doingWork = doingWork;
    }

    /** The last row is reported while scrolling down, the first while scrolling up. */
    public void addScrollListener(OnScrollListener listener) {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                if (dy > 0) {
                    listener.onScrollDown();
                    if (!doingWork && layoutManager.findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
                        listener.onLastElement();
                    }
                } else if (dy < 0) {
                    listener.onScrollUp();
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        listener.onFirstElement();
                    }
                }
            }
        });
    }
}
