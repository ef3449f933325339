package com.calbenex.trackunitgo.views.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/** The number in the middle of a progress circle: large, bold and centred. */
public class CircleValueTextView extends TextView {

    public CircleValueTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(20);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
