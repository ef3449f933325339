package com.calbenex.trackunitlib.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/** A TextView whose text can be built from coloured pieces. */
public class CalbenexTextView extends TextView {

    public CalbenexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Appends text after what is shown, keeping the styles of both. */
    public void addText(CharSequence text) {
        append(text);
    }

    public static class Spannables {
        /** The text in one colour. */
        public static CharSequence addColor(String text, @ColorInt int color) {
            SpannableString coloured = new SpannableString(text);
            coloured.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return coloured;
        }
    }
}
