/*
 * Adds nothing to ViewPager and offers only the two-argument constructor that layout inflation
 * calls.
 */
package com.calbenex.trackunitlib.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's ViewPager. */
public class CalbenexViewPager extends ViewPager {

    public CalbenexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
