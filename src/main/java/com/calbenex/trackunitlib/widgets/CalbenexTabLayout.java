package com.calbenex.trackunitlib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of custom tab views over a ViewPager, one per page in order, sharing the width. A tap on
 * a tab shows its page.
 */
public class CalbenexTabLayout extends LinearLayout {

    public interface SelectItemListener {
        void onSelectItem(int tabNumber, boolean isUnselect);
    }

    private ViewPager viewPager;

    public CalbenexTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /** Makes one tab from each layout, in page order. */
    public void setCustomTabs(@LayoutRes int... layouts) {
        removeAllViews();
        for (int i = 0; i < layouts.length; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(layouts[i], this, false);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Tells the listener of each tab selected, by a tap or a swipe (isUnselect false). */
    public void setSelectItemListener(SelectItemListener listener, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onSelectItem(position, false);
            }
        });
    }

    /** Tints the icon of the tab at position with the selected colour and the others' with the normal one. */
    public void changeColor(int position, @ColorRes int selectedColor, @ColorRes int normalColor, @IdRes int iconViewId) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView icon = getChildAt(i).findViewById(iconViewId);
            icon.setColorFilter(ContextCompat.getColor(getContext(), i == position ? selectedColor : normalColor));
        }
    }

    /** Shows the text in the tab's badge view; null hides the badge. */
    public void addTabBadge(int tab, @IdRes int badgeViewId, String text) {
        TextView badge = getChildAt(tab).findViewById(badgeViewId);
        badge.setText(text);
        badge.setVisibility(text == null ? GONE : VISIBLE);
    }
}
